/*
 * Converts between a JSON object and an InterfaceTitle holding one optional string, defaultValue.
 * fromJson reads keys until none match and builds the result, and toJson writes the same key back,
 * so the two directions stay symmetric.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object DefaultValueAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.InterfaceTitle> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "defaultValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTagTournamentHeaderDataByIdQuery.InterfaceTitle {
    // Starts null, so an absent key and an explicit JSON null both give
    // InterfaceTitle(defaultValue = null). No missingField check follows.
    var defaultValue: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTagTournamentHeaderDataByIdQuery.InterfaceTitle(
      defaultValue = defaultValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.InterfaceTitle) {
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
