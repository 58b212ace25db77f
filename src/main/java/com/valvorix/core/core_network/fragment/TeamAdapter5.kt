/*
 * Converts a team's JSON object into TeamInformation and back, covering eight fields: plain
 * strings for id, type and founded, and nested objects or lists for the rest, each element read by
 * its own adapter. fromJson gathers the keys in any order into nullable locals, then requires
 * every field except currentTournaments before building the result. toJson emits the keys in the
 * order of RESPONSE_NAMES and passes each value through the same adapter chain that fromJson uses.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamAdapter5 : Adapter<TeamInformation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInformation {
    var id: String? = null
    var type: String? = null
    var roster: List<TeamInformation.Roster?>? = null
    var rosterAverageAge: TeamInformation.RosterAverageAge? = null
    var legionnaires: List<TeamInformation.Legionnaire>? = null
    var founded: String? = null
    var currentTournaments: List<TeamInformation.CurrentTournament?>? = null
    var trophies: List<TeamInformation.Trophy>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        // roster is a required list whose elements may be null: [null, {...}] gives a two-item
        // list starting with null, while the list itself has no nullable() wrapper.
        2 -> roster = TeamPlayerAdapter5.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
        3 -> rosterAverageAge = YearsMonthsAdapter5.obj(false).fromJson(reader, customScalarAdapters)
        4 -> legionnaires =
            SquadAdapter5.obj(false).list().fromJson(reader, customScalarAdapters)
        5 -> founded = StringAdapter.fromJson(reader, customScalarAdapters)
        // The outer nullable() makes the whole list optional and the inner one allows null
        // entries, so JSON null gives null and [null] gives a one-item list holding null.
        6 -> currentTournaments =
            SocialLinkAdapter5.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        7 -> trophies = TrophieAdapter5.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) missingField(reader, "id")
    if (type == null) missingField(reader, "type")
    if (roster == null) missingField(reader, "roster")
    if (rosterAverageAge == null) missingField(reader, "rosterAverageAge")
    if (legionnaires == null) missingField(reader, "legionnaires")
    if (founded == null) missingField(reader, "founded")
    // currentTournaments is the only field left out of these checks, so a response without that
    // key still builds a TeamInformation with it set to null.
    if (trophies == null) missingField(reader, "trophies")
    return TeamInformation(
      id,
      type,
      roster,
      rosterAverageAge,
      legionnaires,
      founded,
      currentTournaments,
      trophies
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInformation
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("roster")
    TeamPlayerAdapter5.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.roster)
    writer.name("rosterAverageAge")
    YearsMonthsAdapter5.obj(false).toJson(writer, customScalarAdapters, value.rosterAverageAge)
    writer.name("legionnaires")
    SquadAdapter5.obj(false).list().toJson(writer, customScalarAdapters, value.legionnaires)
    writer.name("founded")
    StringAdapter.toJson(writer, customScalarAdapters, value.founded)
    writer.name("currentTournaments")
    SocialLinkAdapter5.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.currentTournaments)
    writer.name("trophies")
    TrophieAdapter5.obj(false).list().toJson(writer, customScalarAdapters, value.trophies)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "type",
    "roster",
    "rosterAverageAge",
    "legionnaires",
    "founded",
    "currentTournaments",
    "trophies"
  )
}
