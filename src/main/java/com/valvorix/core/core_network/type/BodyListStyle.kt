package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Lookup uses rawValue, not the constant name, so renaming a constant alone does not change
 * parsing.
 */
enum class BodyListStyle(val rawValue: String) {
    decimal("decimal"),
    disc("disc"),
    /**
     * An enum value of BodyListStyle which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val typeInfo: EnumType = EnumType(
            name = "BodyListStyle",
            values = listOf(
                "decimal",
                "disc"
            )
        )

        /**
         * Create a [BodyListStyle] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BodyListStyle].
         * @return The created [BodyListStyle]
         */
        fun fromRawValue(rawValue: String): BodyListStyle = BodyListStyle.entries.find {
            // Matching is exact, so "DISC" maps to UNKNOWN__, not disc, and no input throws.
            it.rawValue == rawValue
        } ?: BodyListStyle.UNKNOWN__
    }
}
