/*
 * Marks a team as CLUB or NATIONAL; fromRawValue returns UNKNOWN__ for any other string, and the
 * schema descriptor lists only the two real values.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagTeamType(val rawValue: String) {
    CLUB("CLUB"),
    NATIONAL("NATIONAL"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("TagTeamType", listOf("CLUB", "NATIONAL"))

        fun fromRawValue(rawValue: String): TagTeamType = TagTeamType.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
