/*
 * Lists the news sort orders as schema strings; fromRawValue maps a string back and falls back to
 * UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class NewsSortInput(
  val rawValue: String,
) {
  NEWEST("NEWEST"),
  OLDEST("OLDEST"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "NewsSortInput",
        listOf("NEWEST","OLDEST")
    )

    /**
     * For example, "NEWEST" gives NEWEST, while "newest" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NewsSortInput = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
