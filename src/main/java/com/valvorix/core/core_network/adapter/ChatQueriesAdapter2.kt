/*
 * Converts the GetChatsQuery data object to and from JSON. Only its chatQueries field is handled,
 * and that nested object goes to ChatroomListAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatsQuery

object ChatQueriesAdapter2 : Adapter<GetChatsQuery.GetChatsData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "chatQueries"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatsQuery.GetChatsData {
    var chatQueries: GetChatsQuery.ChatQueries? = null
    // selectName gives 0 for chatQueries, and any other result ends the loop, so chatQueries stays
    // null when the key never appears.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> chatQueries = ChatroomListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetChatsQuery.GetChatsData(
      chatQueries = chatQueries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChatsQuery.GetChatsData,
  ) {
    writer.name("chatQueries")
    // The nullable wrapper writes JSON null when value.chatQueries is null, so the name is always
    // followed by a value.
    ChatroomListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatQueries)
  }
}
