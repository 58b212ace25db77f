/*
 * Converts a Football object holding one optional list, stat_season. Each element of the list is
 * read and written by TournamentStageAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery.Football
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery.Stat_season

object StatSeasonAdapter2 : Adapter<Football> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "stat_season"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
    var stat_season: List<Stat_season?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter chain reads from the outside in as a nullable list of nullable objects. For
        // example, [null, {...}] keeps the null as its first element, and a JSON null for the
        // whole key gives a null list.
        0 -> stat_season = TournamentStageAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing stat_season key gives a Football with a null list, and no check throws.
    return Football(
      stat_season = stat_season
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Football) {
    writer.name("stat_season")
    TournamentStageAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stat_season)
  }
}
