/*
 * Mirrors the statMoneyPlayerInsightAgeType schema enum, and raw strings are read back through
 * safeValueOf, which never throws.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatMoneyPlayerInsightAgeType(val rawValue: String) {
  UNDER_23("UNDER_23"),
  AGE_24_33("AGE_24_33"),
  ABOVE_34("ABOVE_34"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "statMoneyPlayerInsightAgeType",
      listOf("UNDER_23", "AGE_24_33", "ABOVE_34")
    )

    /**
     * Matching is exact, so "under_23" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatMoneyPlayerInsightAgeType =
        StatMoneyPlayerInsightAgeType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
