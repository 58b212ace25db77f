package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class CommentsSort(val rawValue: String) {
    NEWEST("NEWEST"),
    OLDEST("OLDEST"),
    BEST("BEST"),
    /**
     * An enum value of CommentsSort which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Declares NEWEST, OLDEST and BEST; UNKNOWN__ is not listed since it covers unrecognised
         * strings.
         */
        val typeInfo: EnumType = EnumType(
            name = "CommentsSort",
            values = listOf(
                "NEWEST",
                "OLDEST",
                "BEST"
            )
        )

        /**
         * Create a [CommentsSort] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [CommentsSort].
         * @return The created [CommentsSort]
         */
        fun fromRawValue(rawValue: String): CommentsSort = CommentsSort.entries.find {
            // Case-sensitive, so "best" returns UNKNOWN__ rather than BEST, and no input throws.
            it.rawValue == rawValue
        } ?: CommentsSort.UNKNOWN__
    }
}
