/*
 * Mirrors the GraphQL statCostAndSalaryInsightType enum, each constant holding its wire string,
 * with a companion lookup from string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class StatCostAndSalaryInsightType(val rawValue: String) {
  LEGIONNAIRE("LEGIONNAIRE"),
  UNDER_23("UNDER_23"),
  AGE_24_33("AGE_24_33"),
  ABOVE_34("ABOVE_34"),
  FORWARD("FORWARD"),
  MIDFIELDER("MIDFIELDER"),
  DEFENDER("DEFENDER"),
  GOALKEEPER("GOALKEEPER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("statCostAndSalaryInsightType", listOf("LEGIONNAIRE", "UNDER_23", "AGE_24_33",
        "ABOVE_34", "FORWARD", "MIDFIELDER", "DEFENDER", "GOALKEEPER"))
    /**
     * Matching is exact, so "Forward" or "under_23" resolve to UNKNOWN__ rather than a near
     * constant; the descriptor list likewise excludes UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): StatCostAndSalaryInsightType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
