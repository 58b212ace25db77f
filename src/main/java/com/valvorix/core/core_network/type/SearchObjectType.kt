/*
 * Mirrors the single-valued GraphQL SearchObjectType enum, with a lookup from wire string to
 * constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class SearchObjectType(val rawValue: String) {
  TAG("TAG"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SearchObjectType", listOf("TAG"))
    /**
     * Only "TAG" resolves to TAG; "UNKNOWN__" and every other string return UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SearchObjectType = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
