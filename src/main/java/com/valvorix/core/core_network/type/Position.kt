/*
 * Lists the player positions as schema strings, decoded by fromRawValue with an UNKNOWN__
 * fallback.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class Position(
  val rawValue: String,
) {
  FORWARD("FORWARD"),
  GOALKEEPER("GOALKEEPER"),
  DEFENDER("DEFENDER"),
  MANAGER("MANAGER"),
  MIDFIELDER("MIDFIELDER"),
  /**
   * NONE is a real schema value, distinct from the UNKNOWN__ fallback that is returned for
   * unlisted strings.
   */
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "Position",
        listOf("FORWARD","GOALKEEPER","DEFENDER","MANAGER","MIDFIELDER","NONE")
    )

    fun fromRawValue(rawValue: String): Position = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
