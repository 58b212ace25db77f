/*
 * Converts a Title to and from a JSON object with one key, defaultValue, whose string may be null.
 * Reading never fails on a missing key. The field just stays null, so an empty object yields
 * Title(defaultValue = null).
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DefaultValueAdapter20 : com.apollographql.apollo.api.Adapter<Title> {
  private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Title {
    var defaultValue: String? = null

    // The loop runs until selectName returns anything other than 0, the only listed index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Title(
        defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: Title
  ) {
    writer.name("defaultValue")
    com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
