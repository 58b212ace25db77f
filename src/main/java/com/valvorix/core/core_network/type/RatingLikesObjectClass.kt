/*
 * Mirrors the GraphQL RatingLikesObjectClass enum as constants holding their wire strings, plus a
 * lookup from string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class RatingLikesObjectClass(val rawValue: String) {
  COMMENT("COMMENT"),
  NEWS("NEWS"),
  CHAT("CHAT"),
  POST("POST"),
  BETREVIEW("BETREVIEW"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out of the descriptor's list, so it is reached only as the lookup's
     * fallback or by an exact "UNKNOWN__" match.
     */
    val type: EnumType = EnumType("RatingLikesObjectClass", listOf("COMMENT", "NEWS", "CHAT", "POST",
        "BETREVIEW"))
    fun fromRawValue(rawValue: String): RatingLikesObjectClass = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
