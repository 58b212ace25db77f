/*
 * Lists the three poll choices, with rawValue holding the exact schema string for each.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchPollOption(
  val rawValue: String,
) {
  HOME_TEAM("HOME_TEAM"),
  DRAW("DRAW"),
  AWAY_TEAM("AWAY_TEAM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "MatchPollOption",
        listOf("HOME_TEAM","DRAW","AWAY_TEAM")
    )

    /**
     * An unmatched string such as "HOME" returns UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): MatchPollOption = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
