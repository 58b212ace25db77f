/*
 * Represents the statPeriodId schema enum, with eleven values plus UNKNOWN__. safeValueOf looks
 * constants up by raw string and never throws, so callers receive UNKNOWN__ rather than an error.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatPeriodId(val rawValue: String) {
  FIRST_HALF("FIRST_HALF"),
  SECOND_HALF("SECOND_HALF"),
  EXTRA_TIME_FIRST_HALF("EXTRA_TIME_FIRST_HALF"),
  EXTRA_TIME_SECOND_HALF("EXTRA_TIME_SECOND_HALF"),
  PENALTY_SHOOTOUT("PENALTY_SHOOTOUT"),
  HALF_TIME("HALF_TIME"),
  END_OF_SECOND_HALF_BEFORE_EXTRA_TIME("END_OF_SECOND_HALF_BEFORE_EXTRA_TIME"),
  EXTRA_TIME_HALF_TIME("EXTRA_TIME_HALF_TIME"),
  END_OF_EXTRA_TIME_BEFORE_PENALTIES("END_OF_EXTRA_TIME_BEFORE_PENALTIES"),
  FULL_TIME("FULL_TIME"),
  PRE_MATCH("PRE_MATCH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the eleven schema values in declaration order and leaves out UNKNOWN__.
     */
    private val type: EnumType = EnumType(
      "statPeriodId",
      listOf("FIRST_HALF", "SECOND_HALF", "EXTRA_TIME_FIRST_HALF", "EXTRA_TIME_SECOND_HALF",
        "PENALTY_SHOOTOUT", "HALF_TIME", "END_OF_SECOND_HALF_BEFORE_EXTRA_TIME", "EXTRA_TIME_HALF_TIME",
        "END_OF_EXTRA_TIME_BEFORE_PENALTIES", "FULL_TIME", "PRE_MATCH")
    )

    /**
     * Scans all twelve entries, so "UNKNOWN__" matches the fallback constant itself, and
     * "Full_Time" yields UNKNOWN__ because the comparison is case-sensitive.
     */
    fun safeValueOf(rawValue: String): StatPeriodId = StatPeriodId.entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
