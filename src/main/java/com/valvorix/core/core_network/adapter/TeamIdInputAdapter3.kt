/*
 * Writes the single teamId variable of the team home season-and-tournament query as a JSON string
 * under the name teamId.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery

object TeamIdInputAdapter3 {
    // Writes the query's variables
    fun serializeVariables(
        writer: JsonWriter,
        value: GetTeamHomeSeasonAndTournamentQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The name has to be written before the value so the writer pairs them into one entry.
        writer.name("teamId")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
