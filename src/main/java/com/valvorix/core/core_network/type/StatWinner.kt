/*
 * Decodes a match result string into AWAY, DRAW or HOME; fromRawValue("HOME") gives HOME, while
 * lowercase "home" gives UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatWinner(val rawValue: String) {
    AWAY("AWAY"),
    DRAW("DRAW"),
    HOME("HOME"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("statWinner", listOf("AWAY", "DRAW", "HOME"))

        fun fromRawValue(rawValue: String): StatWinner = StatWinner.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
