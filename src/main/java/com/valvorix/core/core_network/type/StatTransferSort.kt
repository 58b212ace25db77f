/*
 * Maps sort-order strings exchanged with the GraphQL server to Kotlin constants; unrecognized
 * strings fall back to UNKNOWN__, so a value missing here never makes decoding throw.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatTransferSort(val rawValue: String) {
    ASC_DATE("ASC_DATE"),
    DESC_DATE("DESC_DATE"),
    ASC_PRICE("ASC_PRICE"),
    DESC_PRICE("DESC_PRICE"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType("statTransferSort", listOf("ASC_DATE", "DESC_DATE", "ASC_PRICE", "DESC_PRICE"))

        fun fromRawValue(rawValue: String): StatTransferSort = StatTransferSort.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
