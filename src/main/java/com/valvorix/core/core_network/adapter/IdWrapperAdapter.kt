/*
 * Reads and writes a tournament reference made of one required id string for the top-players stats
 * query.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

internal object IdWrapperAdapter: Adapter<GetTournamentTopPlayersStatsQuery.Tournament> {

    private val KEYS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTopPlayersStatsQuery.Tournament {
        var _id: String? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    // StringAdapter takes a non-null string, so {"id": "42"} yields a Tournament
                    // with id "42".
                    _id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // If no id key was seen, missingField throws and no Tournament is created.
        return GetTournamentTopPlayersStatsQuery.Tournament(
            id = _id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }


}
