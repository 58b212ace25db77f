/*
 * Distinguishes the two kinds of tag identifier the schema accepts, TAG and HRU, with UNKNOWN__
 * catching any string outside them.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagIdType(val rawValue: String) {
    TAG("TAG"),
    HRU("HRU"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("TagIdType", listOf("TAG", "HRU"))

        fun fromRawValue(rawValue: String): TagIdType = TagIdType.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
