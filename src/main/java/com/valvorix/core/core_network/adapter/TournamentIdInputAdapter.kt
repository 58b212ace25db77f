/*
 * Writes the two required string variables of GetPlayerSummaryMatchesStatsQuery, and both keys are
 * written on every call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

internal object TournamentIdInputAdapter {
    fun writeInput(writer: JsonWriter, value: GetPlayerSummaryMatchesStatsQuery, customScalarAdapters: CustomScalarAdapters, doidontwrite: Boolean) {
        // The playerId property goes out under the key "id", so the JSON name differs from the
        // Kotlin property.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("tournamentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
    }
}
