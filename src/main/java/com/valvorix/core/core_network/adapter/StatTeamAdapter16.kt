/*
 * Converts the Football object of a GetTableBySeasonIdQuery response between JSON and its model.
 * It has a single optional field whose JSON key is stat_team. TeamSeasonsRawAdapter reads and
 * writes that field as a nested object that may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableBySeasonIdQuery

object StatTeamAdapter16 : Adapter<GetTableBySeasonIdQuery.Football> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableBySeasonIdQuery.Football {
    // Stays null when the key is absent or its value is JSON null, and both cases are accepted.
    var statTeam: GetTableBySeasonIdQuery.StatTeam? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // nullable() accepts a JSON null, and obj() reads a non-null value as a nested object.
        0 -> statTeam = TeamSeasonsRawAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No missingField call is made, so a missing stat_team simply gives a null statTeam.
    return GetTableBySeasonIdQuery.Football(
      statTeam = statTeam
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTableBySeasonIdQuery.Football,
  ) {
    // The JSON key keeps its underscore form, even though the model property is statTeam.
    writer.name("stat_team")
    TeamSeasonsRawAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
  }

  private val responseNames: List<String> = listOf("stat_team")
}
