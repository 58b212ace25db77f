package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class BodyParagraphPlatform(val rawValue: String) {
    web("web"),
    mobileweb("mobileweb"),
    ios("ios"),
    android("android"),
    /**
     * An enum value of BodyParagraphPlatform which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The four declared platforms; UNKNOWN__ is excluded because it only covers strings
         * outside this list.
         */
        val typeInfo: EnumType = EnumType(
            name = "BodyParagraphPlatform",
            values = listOf(
                "web",
                "mobileweb",
                "ios",
                "android"
            )
        )

        /**
         * Create a [BodyParagraphPlatform] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BodyParagraphPlatform].
         * @return The created [BodyParagraphPlatform]
         */
        fun fromRawValue(rawValue: String): BodyParagraphPlatform = BodyParagraphPlatform.entries.find {
            // Matching is exact, so "mobileWeb" or "iOS" resolves to UNKNOWN__ rather than
            // mobileweb or ios.
            it.rawValue == rawValue
        } ?: BodyParagraphPlatform.UNKNOWN__
    }
}
