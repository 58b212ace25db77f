/*
 * Mirrors the statMoneyPlayerInsightClubType schema enum: four values plus UNKNOWN__, which is
 * used when a raw string matches none.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatMoneyPlayerInsightClubType(val rawValue: String) {
  MATCH("MATCH"),
  GOAL("GOAL"),
  ASSIST("ASSIST"),
  CLEANSHEET("CLEANSHEET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "statMoneyPlayerInsightClubType",
      listOf("MATCH", "GOAL", "ASSIST", "CLEANSHEET")
    )

    /**
     * Compares against each entry's rawValue in declaration order, so "CLEAN_SHEET" does not match
     * CLEANSHEET and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatMoneyPlayerInsightClubType =
        StatMoneyPlayerInsightClubType.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
