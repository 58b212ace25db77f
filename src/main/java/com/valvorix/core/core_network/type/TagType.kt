/*
 * Maps tag type strings to entries, and fromRawValue returns the entry whose rawValue is equal, or
 * UNKNOWN__ for any other string.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagType(
    val rawValue: String,
) {
    UNSPECIFIED("UNSPECIFIED"),
    OTHER("OTHER"),
    PERSON("PERSON"),
    TEAM("TEAM"),
    TOURNAMENT("TOURNAMENT"),
    /**
     * UNKNOWN__ is left out of typeDescriptor's list, which names only the five other values.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        private val typeDescriptor =
            EnumType(
                "TagType",
                listOf("UNSPECIFIED", "OTHER", "PERSON", "TEAM", "TOURNAMENT"),
            )

        // Values the client does not know map to UNKNOWN__.
        fun fromRawValue(rawValue: String): TagType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
