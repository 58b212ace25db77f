/*
 * Writes the variables of GetTagPersonHeaderDataByIdQuery into a JSON object the caller has
 * already opened: id as a string, then language through LanguageAdapter, always both and always in
 * that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object LanguageInputAdapter2 {
  fun write(
    writer: JsonWriter,
    value: GetTagPersonHeaderDataByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("language")
    LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
  }
}
