/*
 * Lists the kinds of content objects as schema strings, decoded by fromRawValue with an UNKNOWN__
 * fallback.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class ObjectClass(
  val rawValue: String,
) {
  NEWS("NEWS"),
  POST("POST"),
  COMMENT("COMMENT"),
  /**
   * The raw value has no separator, so "CHAT_MESSAGE" decodes to UNKNOWN__.
   */
  CHATMESSAGE("CHATMESSAGE"),
  CHATROOM("CHATROOM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "ObjectClass",
        listOf("NEWS","POST","COMMENT","CHATMESSAGE","CHATROOM")
    )

    fun fromRawValue(rawValue: String): ObjectClass = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
