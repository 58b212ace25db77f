/*
 * Reads and writes LocalizedTitleFragment.Title, an object holding one optional string,
 * defaultValue.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter11 : Adapter<LocalizedTitleFragment.Title> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedTitleFragment.Title {
    var defaultValue: String? = null
    // There is no missingField check here: an absent key and a JSON null both yield a Title whose
    // defaultValue is null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return LocalizedTitleFragment.Title(
      defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedTitleFragment.Title
  ) {
    // The key is always written, so a null defaultValue goes out as JSON null rather than being
    // left out.
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }

  private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
