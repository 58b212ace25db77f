/*
 * Reads and writes GetTournamentTopPlayersStatsQuery.StatTournament, whose only field
 * "currentSeason" is a nested object handled by TeamAdapter5.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

internal object CurrentSeasonAdapter2 : Adapter<GetTournamentTopPlayersStatsQuery.StatTournament> {
    private val RESPONSE_KEYS = listOf<String>(
        "currentSeason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTopPlayersStatsQuery.StatTournament {
        var currentSeason: GetTournamentTopPlayersStatsQuery.CurrentSeason? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() wraps TeamAdapter5 so that it consumes the surrounding JSON object, and
                // nullable() lets a JSON null come back as null.
                0 -> currentSeason = TeamAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "currentSeason" key is not an error here; the field simply stays null.
        return GetTournamentTopPlayersStatsQuery.StatTournament(
            currentSeason = currentSeason
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.StatTournament) {
        writer.name("currentSeason")
        // The same wrapped chain writes JSON null for a null currentSeason, so the key is always
        // emitted.
        TeamAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)
    }
}
