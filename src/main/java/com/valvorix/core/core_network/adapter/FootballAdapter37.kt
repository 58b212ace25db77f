/*
 * Parses and writes the Stat part of a GetPlayerMatchStatInfoQuery response. The JSON form is an
 * object with one key whose value StatMatchPlayerAdapter turns into a Football model, and toJson
 * mirrors that shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery.Football
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery.Stat

/**
 * Stat holds one required field, football, read as a nested object through StatMatchPlayerAdapter.
 */
object FootballAdapter37 : Adapter<Stat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
    // Null marks "not seen yet", so an absent key can be detected once the loop ends.
    var football: Football? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // obj() reads the value as a nested JSON object, and no nullable() wrapper is applied.
        0 -> football = StatMatchPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ended without football, missingField throws rather than building a Stat with a
    // null field.
    return Stat(
      football = football ?: missingField(reader, "football")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Stat,
  ) {
    writer.name("football")
    StatMatchPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.football)
  }

  /**
   * The index in this list is the when branch number, so football is 0.
   */
  private val responseNames: List<String> = listOf("football")
}
