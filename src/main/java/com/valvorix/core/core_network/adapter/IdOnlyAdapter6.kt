/*
 * Reads and writes the Item object of GetCurrentUserHasPostsQuery, which carries only a required
 * id string handled by StringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetCurrentUserHasPostsQuery

object IdOnlyAdapter6 : Adapter<GetCurrentUserHasPostsQuery.Item> {
  private val FIELD_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentUserHasPostsQuery.Item {
    var _id: String? = null
    // Each selectName result of 0 stores id; any other result ends the loop, and a repeated id
    // keeps the last value read.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without an id key, missingField throws instead of an Item being returned.
    return GetCurrentUserHasPostsQuery.Item(
      id = _id ?: missingField(reader, "id")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentUserHasPostsQuery.Item) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
