/*
 * Classifies a tag page as tournament, club, person or other; OTHER is a real schema value,
 * distinct from the UNKNOWN__ fallback that fromRawValue returns for unmatched strings.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagPageType(val rawValue: String) {
    TOURNAMENT("TOURNAMENT"),
    CLUB("CLUB"),
    PERSON("PERSON"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("TagPageType", listOf("TOURNAMENT", "CLUB", "PERSON", "OTHER"))

        fun fromRawValue(rawValue: String): TagPageType = TagPageType.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
