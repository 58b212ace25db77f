/*
 * Writes the query's variables into JSON. For GetTournamentCostTabDataQuery that is only
 * tournamentId, written as a name followed by its string value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object TournamentInputWriter {

    fun write(writer: JsonWriter, value: GetTournamentCostTabDataQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("tournamentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
        return



    }

}
