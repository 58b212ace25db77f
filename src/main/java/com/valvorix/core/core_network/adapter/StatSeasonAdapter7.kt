/*
 * Reads and writes GetTeamsPerGameRankStatsQuery.Football, whose one field is an optional list of
 * optional season entries stored under the key stat_season. Each entry is parsed by
 * RankingTeamAdapter. Because the key differs from the property name statSeason, RESPONSE_NAMES
 * and toJson must keep the same spelling.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery

internal object StatSeasonAdapter7: Adapter<GetTeamsPerGameRankStatsQuery.Football> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamsPerGameRankStatsQuery.Football {
        var statSeason: List<GetTeamsPerGameRankStatsQuery.StatSeason?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out, the chain allows null elements inside the list and a
                // null in place of the whole list. An absent key also leaves statSeason null,
                // which is why no missingField check follows.
                0 -> statSeason = RankingTeamAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetTeamsPerGameRankStatsQuery.Football(statSeason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamsPerGameRankStatsQuery.Football) {
        writer.name("stat_season")

        RankingTeamAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }

    private val RESPONSE_NAMES = listOf("stat_season")
}
