package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * fromRawValue does not depend on entry order, so reordering constants leaves parsing intact,
 * though ordinals change.
 */
enum class BroadcastMessageMatchStatus(val rawValue: String) {
    BEFORE_MATCH("BEFORE_MATCH"),
    FIRST_TIME("FIRST_TIME"),
    BREAK("BREAK"),
    SECOND_TIME("SECOND_TIME"),
    MATCH_FINISHED("MATCH_FINISHED"),
    OVERTIME("OVERTIME"),
    /**
     * An enum value of BroadcastMessageMatchStatus which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val typeInfo: EnumType = EnumType(
            name = "BroadcastMessageMatchStatus",
            values = listOf(
                "BEFORE_MATCH",
                "FIRST_TIME",
                "BREAK",
                "SECOND_TIME",
                "MATCH_FINISHED",
                "OVERTIME"
            )
        )

        /**
         * Create a [BroadcastMessageMatchStatus] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BroadcastMessageMatchStatus].
         * @return The created [BroadcastMessageMatchStatus]
         */
        fun fromRawValue(rawValue: String): BroadcastMessageMatchStatus = BroadcastMessageMatchStatus.entries.find {
            // Exact string comparison; any status outside the six listed, e.g. "first_time", maps
            // to UNKNOWN__ without throwing.
            it.rawValue == rawValue
        } ?: BroadcastMessageMatchStatus.UNKNOWN__
    }
}
