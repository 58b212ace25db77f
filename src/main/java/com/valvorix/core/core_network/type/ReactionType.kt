/*
 * Mirrors the GraphQL ReactionType enum, including its explicit NONE value, with a lookup from
 * wire string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class ReactionType(val rawValue: String) {
  NONE("NONE"),
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ReactionType", listOf("NONE", "LIKE", "DISLIKE"))
    /**
     * Matching is case-sensitive, so a string such as "like" returns UNKNOWN__ rather than LIKE.
     */
    fun fromRawValue(rawValue: String): ReactionType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
