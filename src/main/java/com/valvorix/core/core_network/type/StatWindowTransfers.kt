/*
 * Holds the two transfer-window values the schema defines, plus an UNKNOWN__ fallback for anything
 * else.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatWindowTransfers(val rawValue: String) {
    WINTER("WINTER"),
    SUMMER("SUMMER"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The schema value list leaves out UNKNOWN__, which exists only as the fallback of
         * fromRawValue.
         */
        val type: EnumType = EnumType("statWindowTransfers", listOf("WINTER", "SUMMER"))

        fun fromRawValue(rawValue: String): StatWindowTransfers = StatWindowTransfers.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
