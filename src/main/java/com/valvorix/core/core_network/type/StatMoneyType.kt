/*
 * Maps the statMoneyType schema enum (COST or SALARY) to constants, and safeValueOf returns
 * UNKNOWN__ for anything else.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatMoneyType(val rawValue: String) {
  COST("COST"),
  SALARY("SALARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "statMoneyType",
      listOf("COST", "SALARY")
    )

    /**
     * Matching is case-sensitive, so "cost" becomes UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatMoneyType = StatMoneyType.entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
