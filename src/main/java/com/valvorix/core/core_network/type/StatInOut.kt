/*
 * Converts a statInOut string from the GraphQL API into a constant, falling back to UNKNOWN__
 * instead of throwing.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatInOut(val rawValue: String) {
  IN("IN"),
  OUT("OUT"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "statInOut",
      listOf("IN", "OUT", "ALL")
    )

    /**
     * Matching is case-sensitive, so "in" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatInOut = StatInOut.entries.find { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
