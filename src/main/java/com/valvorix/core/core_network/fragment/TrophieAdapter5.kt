/*
 * Converts a trophy between JSON and TeamInformation.Trophy, whose one field is a tournament read
 * through TeamInformationTournamentAdapter. fromJson loops until selectName has no more listed
 * names, and toJson writes the field back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TrophieAdapter5 : Adapter<TeamInformation.Trophy> {
    private val RESPONSE_NAMES = listOf("tournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Trophy {
        var _tournament: TeamInformation.Tournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _tournament = TeamInformationTournamentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here: an absent tournament and {"tournament":null} both give
        // Trophy(tournament = null), and even {} is accepted.
        return TeamInformation.Trophy(
            tournament = _tournament,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Trophy) {
        writer.name("tournament")
        TeamInformationTournamentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
    }
}
