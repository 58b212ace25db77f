/*
 * Turns the team part of the team matches filter query into StatTeam and back. homeTournament is
 * an optional object parsed by NearestSeasonAdapter. teamSeasonsFixtures is a required array of
 * objects parsed by SeasonsAdapter4. fromJson reads both keys in any order, and toJson writes them
 * in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery.HomeTournament
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery.StatTeam
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery.TeamSeasonsFixture

object StatTeamObjectAdapter : Adapter<StatTeam> {
    private val RESPONSE_NAMES = listOf(
        "homeTournament",
        "teamSeasonsFixtures"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeam {
        var homeTournament: HomeTournament? = null
        var teamSeasonsFixtures: List<TeamSeasonsFixture>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets homeTournament be JSON null. A missing key also leaves it null,
            // because the constructor receives it without a check.
            0 -> homeTournament = NearestSeasonAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            1 -> teamSeasonsFixtures = SeasonsAdapter4.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Only teamSeasonsFixtures goes through missingField, so a response without it throws
        // instead of yielding a StatTeam.
        return StatTeam(
          homeTournament = homeTournament,
          teamSeasonsFixtures = teamSeasonsFixtures ?: missingField(reader, "teamSeasonsFixtures")
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatTeam
    ) {
        writer.name("homeTournament")
        // A null homeTournament is still written, as a JSON null, so the key is always present in
        // the output.
        NearestSeasonAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.homeTournament)

        writer.name("teamSeasonsFixtures")
        SeasonsAdapter4.obj().list().toJson(writer, customScalarAdapters,
                value.teamSeasonsFixtures)
      }
}
