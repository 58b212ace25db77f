/*
 * Maps ChatRoomFragment.Chatroom to and from a JSON object with three required fields: id and name
 * as strings, and isPinned as a boolean. fromJson collects them in whatever order they arrive and
 * builds the result when selectName finds no more listed names; toJson writes them as id, name,
 * isPinned.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PinnedItemAdapter : Adapter<ChatRoomFragment.Chatroom> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "isPinned"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatRoomFragment.Chatroom {
    var id: String? = null
    var name: String? = null
    // Boolean? rather than Boolean, so an absent key stays distinguishable from false and reaches
    // missingField, which throws instead of defaulting.
    var isPinned: Boolean? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isPinned = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return ChatRoomFragment.Chatroom(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            isPinned = isPinned ?: missingField(reader, "isPinned")
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatRoomFragment.Chatroom
  ) {
    // Nothing here opens or closes the object, so the enclosing writer must already be inside it.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isPinned")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPinned)
  }
}
