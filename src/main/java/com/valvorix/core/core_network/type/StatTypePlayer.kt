/*
 * Converts player-position strings from the GraphQL schema into enum constants through
 * fromRawValue, which scans entries in order and returns the first exact, case-sensitive match.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatTypePlayer(val rawValue: String) {
    GOALKEEPER("GOALKEEPER"),
    DEFENDER("DEFENDER"),
    MIDFIELDER("MIDFIELDER"),
    FORWARD("FORWARD"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("statTypePlayer", listOf("GOALKEEPER", "DEFENDER", "MIDFIELDER", "FORWARD"))

        /**
         * Any other string, such as lowercase "goalkeeper", yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): StatTypePlayer = StatTypePlayer.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
