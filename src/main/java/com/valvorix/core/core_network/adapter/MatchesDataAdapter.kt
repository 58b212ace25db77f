/*
 * Converts PlayerTeamSeasonsForStat, whose single "matches" field is an optional list of optional
 * entries, each read or written by PlayerMatchAdapter. Missing keys and nulls are both allowed, so
 * fromJson never fails because this field is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeason
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeasonsForStat

public object MatchesDataAdapter : Adapter<PlayerTeamSeasonsForStat> {
  private val RESPONSE_NAMES: List<String> = listOf("matches")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerTeamSeasonsForStat {
    var matches: List<PlayerTeamSeason?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrapper order matters. The inner nullable() lets single elements be null, and the outer
        // nullable() lets the whole list be null; e.g. [ {...}, null ] gives a two-element list
        // whose second entry is null.
        0 ->
            matches = PlayerMatchAdapter.obj().nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "matches" key and "matches": null both give a null list.
    return PlayerTeamSeasonsForStat(matches)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerTeamSeasonsForStat,
  ) {
    writer.name("matches")
    PlayerMatchAdapter.obj().nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.matches)
  }
}
