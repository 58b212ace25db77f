/*
 * Handles the Stat wrapper of GetTournamentSeasonsWithStatQuery. Its one field, football, is
 * required, and StatTournamentAdapter handles the object contents in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery

object FootballDataAdapter : Adapter<GetTournamentSeasonsWithStatQuery.Stat> {

    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentSeasonsWithStatQuery.Stat {
        // Holds the parsed football object and stays null if the name never shows up before the
        // loop exits.
        var football: GetTournamentSeasonsWithStatQuery.Football? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Plain obj() is used here, so StatTournamentAdapter gets the reader without the
                // buffering that obj(true) adds in other adapters.
                0 -> football =
                    StatTournamentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent football ends in missingField throwing, so a Stat value is never built with a
        // null football.
        return GetTournamentSeasonsWithStatQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentSeasonsWithStatQuery.Stat
    ) {
        writer.name("football")
        StatTournamentAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
