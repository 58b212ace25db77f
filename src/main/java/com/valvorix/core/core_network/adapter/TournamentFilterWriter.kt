/*
 * Writes the variables of GetTeamSquadStatisticsQuery into a JSON object the caller has opened.
 * The required id is written on every call. tournamentWithSeason, year and teamId each appear only
 * when the caller wrapped them in Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

internal object TournamentFilterWriter {
    fun toJson(
        writer: JsonWriter,
        value: GetTeamSquadStatisticsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // For example, tournamentWithSeason set to Absent writes nothing, while Present(null)
        // writes the key with a JSON null value.
        if (value.tournamentWithSeason is Optional.Present) {
            writer.name("tournamentWithSeason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tournamentWithSeason)
        }
        if (value.year is Optional.Present) {
            writer.name("year")
            // present() unwraps the Optional, so only the Int or null inside reaches the JSON
            // output.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.year)
        }
        if (value.teamId is Optional.Present) {
            writer.name("teamId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
        }
    }
}
