/*
 * Maps the statistics source codes of a GraphQL enum to Kotlin constants, each holding its wire
 * string in rawValue.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatSourceList(val rawValue: String) {
    EXTERNAL(rawValue = "EXTERNAL"),
    GLOBAL(rawValue = "GLOBAL"),
    SPORTRADAR(rawValue = "SPORTRADAR"),
    PERFORM(rawValue = "PERFORM"),
    SPORTS(rawValue = "SPORTS"),
    SPORTS_TAG(rawValue = "SPORTS_TAG"),
    SPORTS_HUB(rawValue = "SPORTS_HUB"),
    VALVORIX_HUB(rawValue = "VALVORIX_HUB"),
    OPTA(rawValue = "OPTA"),
    TAG(rawValue = "TAG"),
    UA_TAG(rawValue = "UA_TAG"),
    BY_TAG(rawValue = "BY_TAG"),
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object Lookup {
        /**
         * Exact, case-sensitive match on rawValue: a code outside the twelve listed, or a
         * lowercase "global", yields UNKNOWN__ rather than an exception, and the EnumType list
         * below names only those twelve.
         */
        fun fromRawValue(rawValue: String): StatSourceList = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        private val type: EnumType = EnumType("statSourceList", listOf("EXTERNAL", "GLOBAL", "SPORTRADAR", "PERFORM", "SPORTS", "SPORTS_TAG", "SPORTS_HUB", "VALVORIX_HUB", "OPTA", "TAG", "UA_TAG", "BY_TAG"))
    }
}
