/*
 * Reads and writes a FirstName as a JSON object with one optional string key, defaultValue.
 * Absent, null and present values all parse without error.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DefaultValueFragmentAdapter4 : com.apollographql.apollo.api.Adapter<FirstName> {
  private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): FirstName {
    var defaultValue: String? = null

    // Each pass stores one matched key. Any result other than index 0 breaks out, so a missing
    // defaultValue leaves the field null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FirstName(
        defaultValue = defaultValue
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: FirstName
  ) {
    // toJson emits only the name/value pair and never calls beginObject, so the caller must
    // already have opened the object.
    writer.name("defaultValue")
    com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
