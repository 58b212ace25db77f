/*
 * Serializes the id variable of a GetNewsTagsQuery as one named string entry on a JsonWriter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetNewsTagsQuery

internal object IdWriter3 {
  fun writeId(
    writer: JsonWriter,
    `value`: GetNewsTagsQuery,
    customScalarAdapters: CustomScalarAdapters,
    isOptimized: Boolean,
  ) {
    // Writes the key first, then StringAdapter writes value.id as the string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
