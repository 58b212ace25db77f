/*
 * Mirrors the GraphQL stage-type enum as constants holding their wire strings, with a lookup from
 * string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class StageType(val rawValue: String) {
  QUALIFICATION_STAGE("QUALIFICATION_STAGE"),
  GROUP_STAGE("GROUP_STAGE"),
  PLAYOFF_STAGE("PLAYOFF_STAGE"),
  REGULAR_STAGE("REGULAR_STAGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor carries the name "stageType" with a lowercase first letter, as distinct from
     * the Kotlin class name StageType.
     */
    val type: EnumType = EnumType("stageType", listOf("QUALIFICATION_STAGE", "GROUP_STAGE", "PLAYOFF_STAGE",
        "REGULAR_STAGE"))
    fun fromRawValue(rawValue: String): StageType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
