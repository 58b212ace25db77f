/*
 * Parses and writes the chatQueries object of GetChatRoomByEntityIdQuery, whose one required
 * field, getChatroomByEntityID, is handed to NamedTypeFragmentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery.ChatQueries
import com.valvorix.core.core_network.GetChatRoomByEntityIdQuery.GetChatroomByEntityID

object ChatroomByEntityIdAdapter : Adapter<ChatQueries> {

  private val RESPONSE_NAMES = listOf("getChatroomByEntityID")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatQueries {
    var getChatroomByEntityID: GetChatroomByEntityID? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object so that the inner adapter can rewind and read it
        // again for its fragments.
        0 -> getChatroomByEntityID =
            NamedTypeFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If the field was absent, this throws through missingField; there is no null fallback.
    return ChatQueries(
      getChatroomByEntityID = getChatroomByEntityID
      ?: missingField(reader, "getChatroomByEntityID")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatQueries
  ) {
    writeChatroomByEntityId(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the field name and its value; the opening and closing braces come from whatever
   * obj() wrapper calls this adapter.
   */
  fun writeChatroomByEntityId(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: ChatQueries) {
    writer.name("getChatroomByEntityID")
    NamedTypeFragmentAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.getChatroomByEntityID)
  }
}
