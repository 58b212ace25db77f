/*
 * Decodes and encodes a BroadcastFragment made of a cursor string and two lists. Each messages
 * element is read by TypenameWrapperAdapter7 inside a buffered object, and each updates element by
 * BroadcastMessageFragmentAdapter. All three keys are required: fromJson collects them in any
 * order and reports the first absent one in the order cursor, messages, updates.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MessagesFragmentAdapter : Adapter<BroadcastFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "cursor",
    "messages",
    "updates"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BroadcastFragment {
    var cursor: kotlin.String? = null
    var messages: List<Message>? = null
    var updates: List<BroadcastFragment.Update>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() applies the element adapter to every array entry, and obj(true) buffers each
        // message object so that the adapter inside can rewind over it.
        1 -> messages = TypenameWrapperAdapter7.obj(true).list().fromJson(reader, customScalarAdapters)
        2 -> updates = BroadcastMessageFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (cursor == null) missingField(reader, "cursor")

    if (messages == null) missingField(reader, "messages")

    // An empty array passes these checks, because they test for null and not for size; only a
    // missing key fails.
    if (updates == null) missingField(reader, "updates")

    return BroadcastFragment(
      cursor = cursor,
      messages = messages,
      updates = updates
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BroadcastFragment) {
    writer.name("cursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("messages")
    TypenameWrapperAdapter7.obj(true).list().toJson(writer, customScalarAdapters, value.messages)
    writer.name("updates")
    BroadcastMessageFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.updates)
  }
}
