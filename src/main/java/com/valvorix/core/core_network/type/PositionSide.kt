/*
 * Lists the positional sides as schema strings, decoded by fromRawValue with an UNKNOWN__
 * fallback.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class PositionSide(
  val rawValue: String,
) {
  CENTRE("CENTRE"),
  CENTRE_RIGHT("CENTRE_RIGHT"),
  LEFT("LEFT"),
  LEFT_CENTRE("LEFT_CENTRE"),
  RIGHT("RIGHT"),
  /**
   * The schema's own UNKNOWN is kept apart from UNKNOWN__, which is returned only when no listed
   * string matches.
   */
  UNKNOWN("UNKNOWN"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "PositionSide",
        listOf("CENTRE","CENTRE_RIGHT","LEFT","LEFT_CENTRE","RIGHT","UNKNOWN")
    )

    fun fromRawValue(rawValue: String): PositionSide = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
