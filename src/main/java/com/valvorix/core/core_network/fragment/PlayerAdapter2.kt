/*
 * Converts a Career, holding one optional player object, to and from JSON, with
 * CurrentNationalAdapter reading the player's own fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerAdapter2 : Adapter<Career> {
  private val RESPONSE_NAMES: List<String> = listOf("player")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Career {
    var player: Career.Player? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null through, and with no missingField check an absent key also
        // yields player = null; toJson then writes "player": null.
        0 -> player = CurrentNationalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Career(
      player = player
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Career) {
    writer.name("player")
    CurrentNationalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.player)
  }
}
