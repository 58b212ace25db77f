package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class DocumentStatus(val rawValue: String) {
    UNPUBLISHED("UNPUBLISHED"),
    PUBLISHED("PUBLISHED"),
    /**
     * An enum value of DocumentStatus which wasn't known at compile time.
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Two declared statuses; UNKNOWN__ is excluded because it only stands for strings not
         * listed.
         */
        val typeInfo: EnumType = EnumType(
            name = "DocumentStatus",
            values = listOf(
                "UNPUBLISHED",
                "PUBLISHED"
            )
        )

        /**
         * Create a [DocumentStatus] from its raw value.
         *
         * @param rawValue The raw value to transform into its corresponding [DocumentStatus].
         * @return The created [DocumentStatus]
         */
        fun fromRawValue(rawValue: String): DocumentStatus = DocumentStatus.entries.find {
            // Matching is case-sensitive, so "published" yields UNKNOWN__, not PUBLISHED, and
            // nothing throws.
            it.rawValue == rawValue
        } ?: DocumentStatus.UNKNOWN__
    }
}
