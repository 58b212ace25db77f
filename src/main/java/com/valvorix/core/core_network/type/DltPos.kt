package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Raw strings are mixed case, e.g. "MoveUp", and must match the incoming string character for
 * character.
 */
enum class DltPos(val rawValue: String) {
    MoveUp("MoveUp"),
    MoveDown("MoveDown"),
    Unchanged("Unchanged"),
    /**
     * An enum value of DltPos which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val typeInfo: EnumType = EnumType(
            name = "DltPos",
            values = listOf(
                "MoveUp",
                "MoveDown",
                "Unchanged"
            )
        )

        /**
         * Create a [DltPos] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [DltPos].
         * @return The created [DltPos]
         */
        fun fromRawValue(rawValue: String): DltPos = DltPos.entries.find {
            // "moveup" or "MOVEUP" therefore resolves to UNKNOWN__, not MoveUp.
            it.rawValue == rawValue
        } ?: DltPos.UNKNOWN__
    }
}
