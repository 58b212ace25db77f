/*
 * Reads and writes the single nullable defaultValue string of GetUserCommentsQuery.DefaultValue.
 * The object has no required field, so an empty JSON object still decodes, with defaultValue null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetUserCommentsQuery

object DefaultValueAdapter5 : Adapter<GetUserCommentsQuery.DefaultValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "defaultValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCommentsQuery.DefaultValue {
    var defaultValue: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both a JSON null and a missing key leave defaultValue null, and a string value fills it.
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetUserCommentsQuery.DefaultValue(
      defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserCommentsQuery.DefaultValue,
  ) {
    writer.name("defaultValue")
    // When value.defaultValue is null this writes JSON null, so the name written above is never
    // left without a value.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
