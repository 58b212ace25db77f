/*
 * Handles GetTeamCostQuery.Football, whose single field stat_team is an optional object decoded by
 * SquadHomeTournamentAdapter behind a buffered reader.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

object StatTeamAdapter3 : Adapter<GetTeamCostQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_team")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamCostQuery.Football {
        // Stays null when stat_team is absent. Because the field is optional, there is no
        // missingField check, and the null is passed into the result.
        var statTeam: GetTeamCostQuery.StatTeam? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so SquadHomeTournamentAdapter can rewind it.
                // nullable() turns a JSON null into a null statTeam before any object parsing
                // starts.
                0 -> statTeam =
                    SquadHomeTournamentAdapter.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }

        return GetTeamCostQuery.Football(
            statTeam = statTeam
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamCostQuery.Football
    ) {
        writer.name("stat_team")
        // A null statTeam is written as JSON null under stat_team, so the key is always present in
        // the output.
        SquadHomeTournamentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.statTeam)
    }
}
