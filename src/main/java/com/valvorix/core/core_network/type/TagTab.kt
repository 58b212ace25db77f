/*
 * Names the tabs a tag page can have and decodes server tab strings into them through
 * fromRawValue.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagTab(val rawValue: String) {
    MAIN("MAIN"),
    STAT("STAT"),
    NEWS("NEWS"),
    TRANSFER("TRANSFER"),
    BLOGPOST("BLOGPOST"),
    CALENDAR("CALENDAR"),
    TEAM("TEAM"),
    TABLE("TABLE"),
    BLOG("BLOG"),
    CAREER("CAREER"),
    COST("COST"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("TagTab", listOf("MAIN", "STAT", "NEWS", "TRANSFER", "BLOGPOST", "CALENDAR", "TEAM", "TABLE", "BLOG", "CAREER", "COST"))

        /**
         * Exact match only: "TRANSFER" gives TRANSFER, but "TRANSFERS", a TagSeoPageType value,
         * gives UNKNOWN__ here.
         */
        fun fromRawValue(rawValue: String): TagTab = TagTab.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
