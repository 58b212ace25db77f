/*
 * Converts the football object, whose only member is the optional "stat_team" object, to and from
 * GetTournamentsTeamParticipatedQuery.Football; the member's contents go through
 * TeamSeasonsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

object StatTeamAdapter11 : Adapter<GetTournamentsTeamParticipatedQuery.Football> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentsTeamParticipatedQuery.Football {
    var statTeam: GetTournamentsTeamParticipatedQuery.StatTeam? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        // The JSON key is "stat_team" in snake case, while the model field is statTeam. Both a
        // JSON null and an absent key leave statTeam null, so no missingField check follows.
        0 -> statTeam = TeamSeasonsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTournamentsTeamParticipatedQuery.Football(
      statTeam = statTeam
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTournamentsTeamParticipatedQuery.Football,
  ) {
    writer.name("stat_team")
    TeamSeasonsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
  }

  private val NAMES: List<String> = listOf("stat_team")
}
