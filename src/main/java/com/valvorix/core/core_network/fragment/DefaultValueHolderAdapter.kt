/*
 * Converts between TagShortFragment.Title and a JSON object with one optional "defaultValue"
 * string. fromJson reads the key, and toJson writes it back under the same name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueHolderAdapter : Adapter<TagShortFragment.Title> {
  private val FIELD_NAMES = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagShortFragment.Title {
    var defaultValue: String? = null
    // Any result other than 0 ends the loop. A missing key or a JSON null therefore leaves
    // defaultValue null, and neither case fails.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TagShortFragment.Title(
      defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TagShortFragment.Title) {
    // The key is written even when the value is null, so the output holds an explicit JSON null
    // rather than leaving the key out.
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
