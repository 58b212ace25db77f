/*
 * Converts the ChatQueries object of a GetChatMessagesQuery response to and from JSON. Its one
 * required key, historyMessages, holds a nested object that PagedItemsAdapter2 reads and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetChatMessagesQuery.ChatQueries
import com.valvorix.core.core_network.GetChatMessagesQuery.HistoryMessages

object HistoryMessagesAdapter : Adapter<ChatQueries> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatQueries {
    // Stays null until the historyMessages key is read, which lets the missing-field check below
    // work.
    var historyMessages: HistoryMessages? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // The value must be a JSON object, because obj() is used without nullable().
        0 -> historyMessages = PagedItemsAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response lacking historyMessages makes missingField throw, so a ChatQueries always holds a
    // value.
    return ChatQueries(
      historyMessages = historyMessages ?: missingField(reader, "historyMessages")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatQueries,
  ) {
    writer.name("historyMessages")
    PagedItemsAdapter2.obj().toJson(writer, customScalarAdapters, value.historyMessages)
  }

  /**
   * The order must match the when branches: index 0 is historyMessages.
   */
  private val responseNames: List<String> = listOf("historyMessages")
}
