/*
 * Maps the Football object of GetTournamentSeasonsQuery to and from JSON, where the single field
 * "stat_tournament" may be null. There is no missingField check, so an absent key and an explicit
 * null both leave statTournament null. When the nested object is present, SeasonsAdapter6 reads
 * it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsQuery.Football
import com.valvorix.core.core_network.GetTournamentSeasonsQuery.StatTournament

object StatTournamentAdapter7 : Adapter<Football> {
    private val RESPONSE_NAMES = listOf("stat_tournament")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Football {
        var _statTournament: StatTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _statTournament =
                        SeasonsAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Football(
            statTournament = _statTournament,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football,
    ) {
        writer.name("stat_tournament")
        // A null statTournament is written as "stat_tournament": null rather than left out, so
        // reading the output back gives the same value.
        SeasonsAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
