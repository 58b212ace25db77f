/*
 * Produces a ChatFragment.LastMessage from one JSON object that holds __typename alongside the
 * fields of a message fragment handled by MessageAdapter. fromJson picks out __typename, rewinds,
 * and lets MessageAdapter read the object again from its start. toJson writes __typename followed
 * by the fragment's own fields, all into the one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameWithFragmentAdapter : Adapter<ChatFragment.LastMessage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatFragment.LastMessage {
    var __typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename =
            StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    // MessageAdapter receives the same reader, now back at the start of the object, and its result
    // is stored whole as chatMessageFragment.
    val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename is reported through missingField only here, after the fragment fields
    // have also been read.
    return ChatFragment.LastMessage(
      __typename = __typename ?: missingField(reader, "__typename"),
      chatMessageFragment = chatMessageFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatFragment.LastMessage
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment is written without a key of its own, so its fields merge into the object that
    // already holds __typename.
    MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
  }
}
