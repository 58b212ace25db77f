/*
 * Lists the pages of a match as schema strings, and fromRawValue maps a received string back to
 * its constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchPageType(
  val rawValue: String,
) {
  MAIN("MAIN"),
  CHAT("CHAT"),
  TIMELINE("TIMELINE"),
  STAT("STAT"),
  LINEUPS("LINEUPS"),
  TABLE("TABLE"),
  FORECASTS("FORECASTS"),
  NEWS("NEWS"),
  VIDEO("VIDEO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "MatchPageType",
        listOf("MAIN","CHAT","TIMELINE","STAT","LINEUPS","TABLE","FORECASTS","NEWS","VIDEO")
    )

    /**
     * Any string outside the nine listed values, such as "main", yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MatchPageType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
