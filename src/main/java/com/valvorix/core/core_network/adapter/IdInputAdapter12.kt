/*
 * Writes GetBlogInfoQuery's variables into a JSON object the caller has already opened, as a
 * single id string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetBlogInfoQuery

object IdInputAdapter12 {
  fun write(
    writer: JsonWriter,
    value: GetBlogInfoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
