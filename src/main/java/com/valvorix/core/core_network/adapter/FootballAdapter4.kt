/*
 * Reads and writes the table query's Stat object. Its single required field, football, is
 * delegated to StatSeasonAdapter wrapped by obj(), which handles the nested object's braces. A
 * response without football fails to parse instead of producing a Stat.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableByTournamentIdQuery

object FootballAdapter4 : Adapter<GetTableByTournamentIdQuery.Stat> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "football"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTableByTournamentIdQuery.Stat {
    var football: GetTableByTournamentIdQuery.Football? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> football = StatSeasonAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key repeats, the last value read wins. If it never appears, missingField throws here,
    // so the constructor below only sees a non-null football.
    if (football == null) {
      missingField(reader, "football")
    }

    return GetTableByTournamentIdQuery.Stat(
      football = football
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableByTournamentIdQuery.Stat) {
    writer.name("football")
    StatSeasonAdapter.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
