/*
 * Maps GetTeamRanksInTournamentQuery.Football, which carries one optional stat_tournament object
 * converted by TeamRankAdapter. The JSON key keeps its underscore, while the Kotlin property is
 * statTournament.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

object StatTournamentAdapter6 : Adapter<GetTeamRanksInTournamentQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRanksInTournamentQuery.Football {
        var statTournament: GetTeamRanksInTournamentQuery.StatTournament? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // nullable() accepts a JSON null, and a missing key also leaves statTournament null.
            // Because of this, fromJson never throws for an absent field.
            statTournament = TeamRankAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return GetTeamRanksInTournamentQuery.Football(
            statTournament = statTournament
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTeamRanksInTournamentQuery.Football) {
        // The key is written even when the value is null, so the output always contains
        // stat_tournament.
        writer.name("stat_tournament")
        TeamRankAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
