/*
 * Maps a match result string (WIN, DRAW or LOSE) to a constant; fromRawValue returns UNKNOWN__ for
 * any other string, and the EnumType list leaves UNKNOWN__ out.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatResult(val rawValue: String) {
    WIN(rawValue = "WIN"),
    DRAW(rawValue = "DRAW"),
    LOSE(rawValue = "LOSE"),
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object Lookup {
        fun fromRawValue(rawValue: String): StatResult = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        private val type: EnumType = EnumType("statResult", listOf("WIN", "DRAW", "LOSE"))
    }
}
