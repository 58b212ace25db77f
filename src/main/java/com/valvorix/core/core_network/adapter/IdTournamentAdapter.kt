/*
 * Maps a season object holding a string id and a nested tournament between JSON and
 * GetPlayerSeasonsForStatQuery.SeasonWithTournament. fromJson gathers both fields in whatever
 * order they arrive and then requires each one. toJson writes id and then tournament, with
 * TagAdapter wrapped by obj() handling the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

public object IdTournamentAdapter : Adapter<GetPlayerSeasonsForStatQuery.SeasonWithTournament> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlayerSeasonsForStatQuery.SeasonWithTournament {
    var id_: String? = null
    var tournament_: GetPlayerSeasonsForStatQuery.Tournament? = null

    while(true) {
      // Each branch number is a position in RESPONSE_NAMES, so the list and the branches must
      // change together; any other result ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id_ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tournament_ = TagAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    val id = id_
    // missingField throws, so an object lacking id or tournament fails here rather than producing
    // a season with a null field.
    if (id == null) {
      missingField(reader, "id")
    }
    val tournament = tournament_
    if (tournament == null) {
      missingField(reader, "tournament")
    }
    return GetPlayerSeasonsForStatQuery.SeasonWithTournament(
      id = id,
      tournament = tournament
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPlayerSeasonsForStatQuery.SeasonWithTournament,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tournament")
    TagAdapter.obj().toJson(writer, customScalarAdapters,
        value.tournament)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "tournament")
}
