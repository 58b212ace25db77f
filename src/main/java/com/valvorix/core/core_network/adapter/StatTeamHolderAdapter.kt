/*
 * Reads and writes Football for the team top-players query: one optional "stat_team" object,
 * passed to HomeTournamentTeamSeasonAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery.Football
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery.StatTeam

object StatTeamHolderAdapter : Adapter<Football> {
    private val RESPONSE_NAMES = listOf("stat_team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var stat_team: StatTeam? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike obj(true), plain obj() hands the nested object over without buffering it
                // first; nullable maps a JSON null to a null result.
                0 -> stat_team = HomeTournamentTeamSeasonAdapter.obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "stat_team" key is not an error; the field is just left null.
        return Football(
            stat_team = stat_team
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football
    ) {
        // The nullable wrapper writes a JSON null when value.stat_team is null.
        writer.name("stat_team")
        HomeTournamentTeamSeasonAdapter.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.stat_team)
    }
}
