/*
 * Lists the poll states as schema strings; fromRawValue reads them back and uses UNKNOWN__ for
 * anything else.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchPollStatus(
  val rawValue: String,
) {
  NOT_STARTED("NOT_STARTED"),
  AVAILABLE("AVAILABLE"),
  CLOSED("CLOSED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "MatchPollStatus",
        listOf("NOT_STARTED","AVAILABLE","CLOSED")
    )

    /**
     * Only an exact match counts: "CLOSED" gives CLOSED, while "closed" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MatchPollStatus = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
