package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * The raw strings are lowercase, the same as the constant names; fromRawValue relies only on
 * rawValue.
 */
enum class BodyParagraphElementType(val rawValue: String) {
    text("text"),
    link("link"),
    /**
     * An enum value of BodyParagraphElementType which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val typeInfo: EnumType = EnumType(
            name = "BodyParagraphElementType",
            values = listOf(
                "text",
                "link"
            )
        )

        /**
         * Create a [BodyParagraphElementType] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [BodyParagraphElementType].
         * @return The created [BodyParagraphElementType]
         */
        fun fromRawValue(rawValue: String): BodyParagraphElementType = BodyParagraphElementType.entries.find {
            // An unlisted element kind, or a differently cased one such as "Text", becomes
            // UNKNOWN__ instead of throwing.
            it.rawValue == rawValue
        } ?: BodyParagraphElementType.UNKNOWN__
    }
}
