/*
 * Serializes a HistoryMessagesInput into the fields of a GraphQL input object and refuses to read
 * one back. The key "chatID" must keep the schema's spelling rather than the Kotlin name chatId.
 * The chat id is always written, while pagination is written only when set, as a nested object
 * from PaginationInputAdapter.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.HistoryMessagesInput

public object ChatPaginationInputAdapter : Adapter<HistoryMessagesInput> {
  /**
   * Input types only travel from client to server, so any attempt to parse one raises
   * IllegalStateException through error().
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HistoryMessagesInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HistoryMessagesInput,
  ) {
    writer.name("chatID")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)

    // Absent pagination leaves the key out entirely; Present(null) still writes it, as an explicit
    // JSON null through nullable().
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      PaginationInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pagination)
    }
  }
}
