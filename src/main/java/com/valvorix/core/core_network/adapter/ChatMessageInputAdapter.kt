/*
 * Writes the variables of a chat-message mutation as JSON fields: `chatId` and `text` are always
 * written, and `relatedMessageId` is written only when it is set. Only names and values are
 * written here, so the caller must open and close the surrounding JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.SendChatMessageMutation

object ChatMessageInputAdapter {
    fun toJson(writer: JsonWriter, value: SendChatMessageMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      writer.name("chatId")
      StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      // When the value is Absent the key is left out entirely, but Present(null) still writes the
      // key with an explicit JSON null.
      if(value.relatedMessageId is Optional.Present) {
          writer.name("relatedMessageId")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.relatedMessageId)
      }
    }
}
