/*
 * Maps a JSON object with a single optional "defaultValue" string to
 * MatchInfoFragment.StringDefaultValue and back. It has the same shape as
 * DefaultValueHolderAdapter but targets a different type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StringDefaultValueAdapter : Adapter<MatchInfoFragment.StringDefaultValue> {
  private val FIELD_NAMES = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchInfoFragment.StringDefaultValue {
    var defaultValue: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter turns a JSON null into a Kotlin null. An object lacking the key
        // also leaves defaultValue null.
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MatchInfoFragment.StringDefaultValue(
      defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MatchInfoFragment.StringDefaultValue) {
    // The key is always emitted, so a null value is written as a JSON null.
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
