/*
 * Converts GetChatsQuery.FirstUnreadMessage, an object whose only direct field is __typename and
 * whose remaining content is a chat message fragment. fromJson reads __typename, rewinds, and lets
 * MessageAdapter read the same object into chatMessageFragment. toJson writes __typename and then
 * the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.fragment.MessageAdapter

public object TypenameFragmentAdapter16 : Adapter<GetChatsQuery.FirstUnreadMessage> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatsQuery.FirstUnreadMessage {
    var __typename_: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // __typename is the only listed name, so any other result ends the scan before the rewind.
        0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    val chatMessageFragment = MessageAdapter.fromJson(reader, customScalarAdapters)
    val __typename = __typename_
    // This check comes after the fragment read, so a missing __typename fails only once
    // MessageAdapter has finished.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return GetChatsQuery.FirstUnreadMessage(
      __typename = __typename,
      chatMessageFragment = chatMessageFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatsQuery.FirstUnreadMessage,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageAdapter.toJson(writer, customScalarAdapters, value.chatMessageFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
