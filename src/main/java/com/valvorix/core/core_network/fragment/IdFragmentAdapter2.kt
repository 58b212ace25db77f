/*
 * Converts FragmentData.IdHolder to and from a JSON object with one field, "id", which fromJson
 * requires and toJson writes back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object IdFragmentAdapter2: com.apollographql.apollo.api.Adapter<FragmentData.IdHolder> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.IdHolder {
    var id: kotlin.String? = null

    // Each pass reads one field; only index 0 ("id") is kept, and any other selectName result ends
    // the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so after this check id is non-null and passes to IdHolder as a
    // String.
    if (id == null) {
      com.apollographql.apollo.api.missingField(reader, "id")
    }

    return FragmentData.IdHolder(
      id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.IdHolder) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
