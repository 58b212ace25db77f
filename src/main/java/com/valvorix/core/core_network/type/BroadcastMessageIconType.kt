package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class BroadcastMessageIconType(val rawValue: String) {
    /**
     * EMPTY is a listed value, distinct from UNKNOWN__, which only marks strings not listed here.
     */
    EMPTY("EMPTY"),
    GOAL("GOAL"),
    YELLOW_CARD("YELLOW_CARD"),
    RED_CARD("RED_CARD"),
    YELLOW_RED_CARD("YELLOW_RED_CARD"),
    SUBSTITUTION("SUBSTITUTION"),
    ATTENTION("ATTENTION"),
    /**
     * An enum value of BroadcastMessageIconType which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Seven known values; UNKNOWN__ stays out since it is not part of the declared set.
         */
        val typeInfo: EnumType = EnumType(
            name = "BroadcastMessageIconType",
            values = listOf(
                "EMPTY",
                "GOAL",
                "YELLOW_CARD",
                "RED_CARD",
                "YELLOW_RED_CARD",
                "SUBSTITUTION",
                "ATTENTION"
            )
        )

        /**
         * Create a [BroadcastMessageIconType] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BroadcastMessageIconType].
         * @return The created [BroadcastMessageIconType]
         */
        fun fromRawValue(rawValue: String): BroadcastMessageIconType = BroadcastMessageIconType.entries.find {
            // Case-sensitive lookup, so "goal" returns UNKNOWN__, not GOAL; nothing throws.
            it.rawValue == rawValue
        } ?: BroadcastMessageIconType.UNKNOWN__
    }
}
