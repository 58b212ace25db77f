/*
 * Converts between a JSON object with one nullable string field, defaultValue, and
 * SportFragmentModels.SportNameData, reading names until one falls outside the list and writing
 * back the same single field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter16 : Adapter<SportFragmentModels.SportNameData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "defaultValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportFragmentModels.SportNameData {
    var defaultValue: String? = null
    // Any selectName result other than 0 ends the loop, so an absent key and an explicit JSON null
    // both leave defaultValue null, and no missing-field error is raised.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SportFragmentModels.SportNameData(
        defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SportFragmentModels.SportNameData
  ) {
    // The name is written even when the value is null, so the output always carries the key, e.g.
    // {"defaultValue":null}.
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
