/*
 * Converts between JSON and the `ChatLastMessage` payload of the last-message subscription, which
 * wraps one required `message` object. `ItemFragmentWrapperAdapter` handles that object in a
 * buffered form, so it can re-read the message object's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ChatLastMessageSubscription

object MessageAdapter: Adapter<ChatLastMessageSubscription.ChatLastMessage> {
  private val FIELD_NAMES = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatLastMessageSubscription.ChatLastMessage {
    var _message: ChatLastMessageSubscription.Message? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Passing `true` to `obj` buffers the nested object before the inner adapter runs, which
        // lets that adapter rewind within it.
        0 -> _message = ItemFragmentWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When no "message" key arrives, `missingField` fails the parse; no null message is ever
    // built.
    return ChatLastMessageSubscription.ChatLastMessage(_message ?: missingField(reader, "message"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatLastMessageSubscription.ChatLastMessage) {
    writer.name("message")
    // The same buffered wrapper is used for writing so that both directions stay symmetric.
    ItemFragmentWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.message)
  }
}
