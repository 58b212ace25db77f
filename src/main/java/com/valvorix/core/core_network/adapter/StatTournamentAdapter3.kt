/*
 * Reads and writes the Football object of GetTournamentTopPlayersStatsQuery. Its only field is the
 * optional stat_tournament, whose contents go to CurrentSeasonAdapter2 through obj() and
 * nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

object StatTournamentAdapter3 : Adapter<GetTournamentTopPlayersStatsQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_tournament")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTopPlayersStatsQuery.Football {
        var statTournament: GetTournamentTopPlayersStatsQuery.StatTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapper order matters here. nullable() is outermost, so a JSON null is returned
                // as null before obj() would expect an object.
                0 -> statTournament = CurrentSeasonAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Football is built even when stat_tournament is absent. statTournament then stays null,
        // because there is no missingField check.
        return GetTournamentTopPlayersStatsQuery.Football(statTournament)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.Football) {
        writer.name("stat_tournament")
        // Writing uses the same wrapper chain, so a null statTournament becomes a JSON null under
        // the stat_tournament key.
        CurrentSeasonAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.statTournament)
    }
}
