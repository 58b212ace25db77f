package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * Raw values are two-letter uppercase codes; fromRawValue needs the same case, so "en" does not
 * give EN.
 */
enum class Language(val rawValue: String) {
    RU("RU"),
    UK("UK"),
    BE("BE"),
    EN("EN"),
    ES("ES"),
    IT("IT"),
    DE("DE"),
    FR("FR"),
    AR("AR"),
    /**
     * An enum value of Language which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Nine declared languages; UNKNOWN__ is left out as it only covers unlisted strings.
         */
        val typeInfo: EnumType = EnumType(
            name = "Language",
            values = listOf(
                "RU",
                "UK",
                "BE",
                "EN",
                "ES",
                "IT",
                "DE",
                "FR",
                "AR"
            )
        )

        /**
         * Create a [Language] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [Language].
         * @return The created [Language]
         */
        fun fromRawValue(rawValue: String): Language = Language.entries.find {
            it.rawValue == rawValue
        } ?: Language.UNKNOWN__
    }
}
