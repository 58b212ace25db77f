/*
 * Converts the team roster query's StatTeam, whose only field, rosterYears, is a required JSON
 * array of objects. SeasonAdapter reads and writes each item through obj() and list(). A missing
 * rosterYears key makes parsing fail rather than yield an empty list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

object RosterYearsAdapter : Adapter<GetTeamRosterYearsQuery.StatTeam> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "rosterYears"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamRosterYearsQuery.StatTeam {
    var rosterYears: List<GetTeamRosterYearsQuery.RosterYear>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() has no nullable() on either side, so neither the array nor its items are declared
        // nullable. An empty array gives an empty list.
        0 -> rosterYears = SeasonAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (rosterYears == null) {
      missingField(reader, "rosterYears")
    }

    return GetTeamRosterYearsQuery.StatTeam(
      rosterYears = rosterYears
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRosterYearsQuery.StatTeam) {
    writer.name("rosterYears")
    SeasonAdapter.obj().list().toJson(writer, customScalarAdapters, value.rosterYears)
  }
}
