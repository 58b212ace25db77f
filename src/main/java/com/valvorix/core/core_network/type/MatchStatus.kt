/*
 * Lists the match states keyed by their schema strings, and unlisted strings decode to UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchStatus(
  val rawValue: String,
) {
  UNDEFINED("UNDEFINED"),
  NOT_STARTED("NOT_STARTED"),
  LIVE("LIVE"),
  POSTPONED("POSTPONED"),
  DELAYED("DELAYED"),
  CANCELLED("CANCELLED"),
  CLOSED("CLOSED"),
  START_DELAYED("START_DELAYED"),
  /**
   * CANCELED and CANCELLED are separate constants that fromRawValue never merges, so a check for a
   * cancelled match must handle both.
   */
  CANCELED("CANCELED"),
  ENDED("ENDED"),
  ABANDONED("ABANDONED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The schema type name here is "matchStatus" in lower camel case, unlike the Kotlin class
     * name.
     */
    private val enumType: EnumType = EnumType(
        "matchStatus",
        listOf("UNDEFINED","NOT_STARTED","LIVE","POSTPONED","DELAYED","CANCELLED","CLOSED","START_DELAYED","CANCELED","ENDED","ABANDONED")
    )

    fun fromRawValue(rawValue: String): MatchStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
