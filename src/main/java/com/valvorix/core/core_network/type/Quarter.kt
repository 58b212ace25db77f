/*
 * Mirrors the GraphQL Quarter enum, each constant carrying its exact wire string, with a companion
 * lookup that maps strings back to constants.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class Quarter(val rawValue: String) {
  FirstQuarter("FirstQuarter"),
  SecondQuarter("SecondQuarter"),
  ThirdQuarter("ThirdQuarter"),
  FourthQuarter("FourthQuarter"),
  FifthQuarter("FifthQuarter"),
  SixthQuarter("SixthQuarter"),
  RemainingQuarters("RemainingQuarters"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("Quarter", listOf("FirstQuarter", "SecondQuarter", "ThirdQuarter",
        "FourthQuarter", "FifthQuarter", "SixthQuarter", "RemainingQuarters"))
    /**
     * Exact, case-sensitive match over all constants; an unmatched string such as "firstQuarter"
     * falls back to UNKNOWN__ instead of null.
     */
    fun fromRawValue(rawValue: String): Quarter = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
