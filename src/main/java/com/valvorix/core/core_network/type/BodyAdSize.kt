package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class BodyAdSize(val rawValue: String) {
    SMALL("SMALL"),
    LARGE("LARGE"),
    /**
     * An enum value of BodyAdSize which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Holds SMALL and LARGE only; UNKNOWN__ is not part of the declared set.
         */
        val typeInfo: EnumType = EnumType(
            name = "BodyAdSize",
            values = listOf(
                "SMALL",
                "LARGE"
            )
        )

        /**
         * Create a [BodyAdSize] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BodyAdSize].
         * @return The created [BodyAdSize]
         */
        fun fromRawValue(rawValue: String): BodyAdSize = BodyAdSize.entries.find {
            // Any other string, including "small", falls back to UNKNOWN__ rather than throwing.
            it.rawValue == rawValue
        } ?: BodyAdSize.UNKNOWN__
    }
}
