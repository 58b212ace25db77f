/*
 * Represents the statMatchStatusSort schema enum: two real values plus the UNKNOWN__ fallback.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatMatchStatusSort(val rawValue: String) {
  PREV("PREV"),
  NEXT("NEXT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType(
      "statMatchStatusSort",
      listOf("PREV", "NEXT")
    )

    /**
     * Searches the entries in order, so any string other than exactly "PREV", "NEXT" or
     * "UNKNOWN__" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StatMatchStatusSort = StatMatchStatusSort.entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
