/*
 * Lists the page kinds as schema strings; fromRawValue maps a string back or returns UNKNOWN__.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class PageType(
  val rawValue: String,
) {
  BLOGPOST("BLOGPOST"),
  BLOG("BLOG"),
  NEWS("NEWS"),
  /**
   * MATCHCENTER and MATCH are separate values, and only an exact match counts, so "MATCH" never
   * resolves to MATCHCENTER.
   */
  MATCHCENTER("MATCHCENTER"),
  MATCH("MATCH"),
  TAG("TAG"),
  PROFILE("PROFILE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "PageType",
        listOf("BLOGPOST","BLOG","NEWS","MATCHCENTER","MATCH","TAG","PROFILE")
    )

    fun fromRawValue(rawValue: String): PageType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
