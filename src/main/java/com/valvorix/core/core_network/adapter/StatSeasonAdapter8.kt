/*
 * Converts the Football object of GetTeamsRankStatsQuery between JSON and its model; its one
 * field, stat_season, is an optional list of optional objects parsed by TournamentRankingAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsRankStatsQuery

object StatSeasonAdapter8 : Adapter<GetTeamsRankStatsQuery.Football> {
    private val FIELD_NAMES = listOf("stat_season")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.Football) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamsRankStatsQuery.Football {
        var statSeason: List<GetTeamsRankStatsQuery.StatSeason?>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The adapters wrap from the inside out: each element is an object that may be
                // null, and the list itself may be null. For "stat_season": [null, {...}], the
                // result is a two-element list whose first entry is null.
                0 -> statSeason = TournamentRankingAdapter
                    .obj()
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no missingField check: an absent stat_season leaves statSeason null, the same
        // as an explicit JSON null.
        return GetTeamsRankStatsQuery.Football(
            statSeason = statSeason
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsRankStatsQuery.Football) {
        writer.name("stat_season")
        TournamentRankingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }
}
