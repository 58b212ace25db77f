/*
 * Handles GetPlayerSeasonsForStatQuery.OnTagTournamentExtra, whose only field, interfaceTitle, is
 * an optional object. DefaultValueAdapter3 parses and writes it, wrapped in obj() and then
 * nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object InterfaceTitleAdapter : Adapter<GetPlayerSeasonsForStatQuery.OnTagTournamentExtra> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSeasonsForStatQuery.OnTagTournamentExtra {
    var interfaceTitle: GetPlayerSeasonsForStatQuery.InterfaceTitle? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into null without entering the object adapter. For a
        // non-null value, obj() consumes the braces and DefaultValueAdapter3 reads the fields
        // inside.
        0 -> interfaceTitle = DefaultValueAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No missingField check applies, so an absent interfaceTitle key and an explicit null both
    // give interfaceTitle = null.
    return GetPlayerSeasonsForStatQuery.OnTagTournamentExtra(
      interfaceTitle = interfaceTitle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.OnTagTournamentExtra) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "interfaceTitle"
  )

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.OnTagTournamentExtra) {
    // A null interfaceTitle is written as an explicit null under its key instead of dropping the
    // key.
    writer.name("interfaceTitle")
    DefaultValueAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
  }
}
