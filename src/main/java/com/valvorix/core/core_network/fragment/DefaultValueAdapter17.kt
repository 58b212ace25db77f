/*
 * Converts the single-field Title object of TitleFragment between JSON and Kotlin, reading and
 * writing only the defaultValue key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter17 : Adapter<TitleFragment.Title> {
  /**
   * Each name's position in this list is the index selectName returns, so the when branches below
   * must follow this order.
   */
  private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleFragment.Title {
    var defaultValue: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, and an absent key leaves the variable null,
        // so no missingField check follows and Title can carry a null defaultValue.
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TitleFragment.Title(
      defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TitleFragment.Title,
  ) {
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
