/*
 * Mirrors the GraphQL statBettingFactoidType enum, each constant holding its wire string, with a
 * lookup from string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class StatBettingFactoidType(val rawValue: String) {
  OUTCOME("OUTCOME"),
  INDIVIDUAL_TOTAL("INDIVIDUAL_TOTAL"),
  /**
   * UNKNOWN_BETTING_FACTOID_TYPE is a schema value listed in the descriptor, unlike the UNKNOWN__
   * fallback below it.
   */
  UNKNOWN_BETTING_FACTOID_TYPE("UNKNOWN_BETTING_FACTOID_TYPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("statBettingFactoidType", listOf("OUTCOME", "INDIVIDUAL_TOTAL",
        "UNKNOWN_BETTING_FACTOID_TYPE"))
    fun fromRawValue(rawValue: String): StatBettingFactoidType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
