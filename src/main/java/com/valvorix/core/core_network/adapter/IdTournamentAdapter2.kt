/*
 * Converts a GetTeamSeasonsQuery.Tournament between JSON and Kotlin as an id string plus a nested
 * tournament object, whose fields TeamInfoAdapter handles through obj(). Both fields are required
 * when reading, and they are written in the order id, then tournament.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

internal object IdTournamentAdapter2: Adapter<GetTeamSeasonsQuery.Tournament> {
    private val RESPONSE_NAMES = listOf("id", "tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Tournament {
        var id: String? = null
        var tournament: GetTeamSeasonsQuery.Tournament1? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object is parsed as a GetTeamSeasonsQuery.Tournament1, which is a
                // different type from the outer Tournament this adapter returns.
                1 -> tournament = TeamInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in order, so a response missing both fields reports id rather than
        // tournament.
        if (id == null) {
            missingField(reader, "id")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }

        return GetTeamSeasonsQuery.Tournament(
            id = id,
            tournament = tournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsQuery.Tournament
    ) {
        // Fields go into an object the caller has opened, and obj() opens and closes the inner
        // tournament object around TeamInfoAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tournament")
        TeamInfoAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
    }
}
