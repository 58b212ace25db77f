/*
 * Writes the tournamentId and teamId variables of a GetTeamRanksInTournamentQuery as two named
 * strings. It emits only the names and values, so the caller must already have opened the JSON
 * object and must close it afterwards.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

object TournamentTeamInputAdapter {
    fun write(writer: JsonWriter, value: GetTeamRanksInTournamentQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("tournamentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
