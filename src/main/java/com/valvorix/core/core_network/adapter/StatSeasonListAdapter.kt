/*
 * Converts a Football object whose single field, stat_season, is an optional list of optional
 * StatSeason entries parsed by RankingTournamentAdapter. fromJson reads that field when present
 * and otherwise returns Football with null, since nothing here is required. toJson always writes
 * the stat_season name, emitting null when the list is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery.Football
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery.StatSeason

internal object StatSeasonListAdapter : Adapter<Football> {
    private val RESPONSE_NAMES = listOf(
        "stat_season",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var statSeason: List<StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads inside out: each entry may be null and the list itself may be
                // null, so an array like [null, {...}] keeps a null first element.
                0 -> statSeason = RankingTournamentAdapter.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Football(statSeason)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football,
    ) {
        writer.name("stat_season")
        RankingTournamentAdapter.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.statSeason)
    }
}
