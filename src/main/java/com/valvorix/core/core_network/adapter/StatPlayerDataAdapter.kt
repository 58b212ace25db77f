package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery.Football
import com.valvorix.core.core_network.GetPlayerInjuriesQuery.StatPlayer

public object StatPlayerDataAdapter : Adapter<Football> {
  private val RESPONSE_NAMES: List<String> = listOf("stat_player")

  /**
   * stat_player may be absent or JSON null; both give a Football whose statPlayer is null rather
   * than an error.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
    var statPlayer: StatPlayer? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->  statPlayer = InjuriesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Football(statPlayer)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Football,
  ) {
    // Written under the wire name stat_player, not the property name statPlayer.
    writer.name("stat_player")
    InjuriesAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.statPlayer)
  }
}
