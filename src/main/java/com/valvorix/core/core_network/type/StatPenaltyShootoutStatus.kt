/*
 * Holds the statPenaltyShootoutStatus schema values, and safeValueOf turns a raw string into one
 * of them, or into UNKNOWN__ if it is unmatched.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatPenaltyShootoutStatus(val rawValue: String) {
  SCORED("SCORED"),
  MISSED("MISSED"),
  NOT_TAKEN_YET("NOT_TAKEN_YET"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Leaves out UNKNOWN__, which exists only on the client as the fallback constant.
     */
    private val type: EnumType = EnumType(
      "statPenaltyShootoutStatus",
      listOf("SCORED", "MISSED", "NOT_TAKEN_YET")
    )

    fun safeValueOf(rawValue: String): StatPenaltyShootoutStatus =
        StatPenaltyShootoutStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
