/*
 * Holds the statMatchListSort schema values; safeValueOf converts a raw string and returns
 * UNKNOWN__ when none matches.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class StatMatchListSort(val rawValue: String) {
  ASC("ASC"),
  DESC("DESC"),
  ASC_SCHEDULED_AT("ASC_SCHEDULED_AT"),
  DESC_SCHEDULED_AT("DESC_SCHEDULED_AT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the four schema values, because UNKNOWN__ is a client-side fallback and not part
     * of the type.
     */
    private val type: EnumType = EnumType(
      "statMatchListSort",
      listOf("ASC", "DESC", "ASC_SCHEDULED_AT", "DESC_SCHEDULED_AT")
    )

    fun safeValueOf(rawValue: String): StatMatchListSort = StatMatchListSort.entries.find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
