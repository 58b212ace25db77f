/*
 * Reads and writes the Tournament object of GetPlayersPerGameRankStatsQuery, which keeps only a
 * required id string. The id is parsed with the non-null StringAdapter, and fromJson stops with
 * missingField when the object has no id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery

object IdOnlyAdapter4 : Adapter<GetPlayersPerGameRankStatsQuery.Tournament> {
    private val RESPONSE_NAMES = listOf("id")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersPerGameRankStatsQuery.Tournament {
        // Starts as null so that, once the loop ends, an id that never appeared can be detected.
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Because missingField never returns, id is smart-cast to String for the constructor; an
        // object such as {} fails here.
        if (id == null) missingField(reader, "id")
        return GetPlayersPerGameRankStatsQuery.Tournament(
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.Tournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
