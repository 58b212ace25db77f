/*
 * Converts the Football object of GetTournamentCostTabDataQuery between JSON and objects. Its one
 * field, the optional "stat_tournament", is handled by CurrentSeasonAdapter. The obj(true) wrapper
 * buffers the nested object before CurrentSeasonAdapter reads it, and nullable() passes a JSON
 * null through. An absent or null stat_tournament therefore yields a Football whose statTournament
 * is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

internal object StatTournamentAdapter2 : Adapter<GetTournamentCostTabDataQuery.Football> {

    private val RESPONSE_NAMES = listOf("stat_tournament")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentCostTabDataQuery.Football {
        var statTournament: GetTournamentCostTabDataQuery.StatTournament? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) asks for the buffered form, which reads the whole nested object first;
                // toJson uses the same wrapper chain, so both directions match.
                0 -> statTournament = CurrentSeasonAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return GetTournamentCostTabDataQuery.Football(
            statTournament = statTournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.Football
    ) {
        writer.name("stat_tournament")
        CurrentSeasonAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.statTournament)
    }
}
