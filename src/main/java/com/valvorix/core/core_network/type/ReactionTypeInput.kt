/*
 * Mirrors the GraphQL ReactionTypeInput enum, which unlike ReactionType has no NONE value, with a
 * lookup from wire string to constant.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class ReactionTypeInput(val rawValue: String) {
  LIKE("LIKE"),
  DISLIKE("DISLIKE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ReactionTypeInput", listOf("LIKE", "DISLIKE"))
    /**
     * Any string other than the three raw values yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ReactionTypeInput = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
