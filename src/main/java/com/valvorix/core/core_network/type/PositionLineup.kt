/*
 * Lists the lineup positions as schema strings; fromRawValue maps a string back or returns
 * UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class PositionLineup(
  val rawValue: String,
) {
  ATTACKING_MIDFIELDER("ATTACKING_MIDFIELDER"),
  DEFENDER("DEFENDER"),
  DEFENSIVE_MIDFIELDER("DEFENSIVE_MIDFIELDER"),
  GOALKEEPER("GOALKEEPER"),
  MIDFIELDER("MIDFIELDER"),
  STRIKER("STRIKER"),
  /**
   * UNKNOWN appears in the schema list, while UNKNOWN__ is only the fallback for strings not
   * listed. "UNKNOWN" gives UNKNOWN and "WING" gives UNKNOWN__, so the two must stay distinct.
   */
  UNKNOWN("UNKNOWN"),
  WINGER("WINGER"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "PositionLineup",
        listOf("ATTACKING_MIDFIELDER","DEFENDER","DEFENSIVE_MIDFIELDER","GOALKEEPER","MIDFIELDER","STRIKER","UNKNOWN","WINGER")
    )

    fun fromRawValue(rawValue: String): PositionLineup = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
