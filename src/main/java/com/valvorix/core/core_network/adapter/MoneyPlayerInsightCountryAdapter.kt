/*
 * Reads and writes GetMatchesBySeasonsIdPagedQuery.Title, an object with one nullable defaultValue
 * string handled by NullableStringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchesBySeasonsIdPagedQuery

object MoneyPlayerInsightCountryAdapter : Adapter<GetMatchesBySeasonsIdPagedQuery.Title> {
  private val FIELD_NAMES = listOf("defaultValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesBySeasonsIdPagedQuery.Title {
    var _defaultValue: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter turns a JSON null into a Kotlin null rather than failing.
        0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Because defaultValue is nullable there is no missingField call, so {} and
    // {"defaultValue":null} both yield Title(defaultValue = null).
    return GetMatchesBySeasonsIdPagedQuery.Title(
      defaultValue = _defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMatchesBySeasonsIdPagedQuery.Title
  ) {
    writer.name("defaultValue")
    // A null value is written as an explicit null, so the defaultValue key is always present in
    // the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
