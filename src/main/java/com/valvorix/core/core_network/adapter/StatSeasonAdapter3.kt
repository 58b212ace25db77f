/*
 * Reads and writes the Football part of GetPlayersPerGameRankStatsQuery, whose one field is a list
 * of season entries. The JSON key is "stat_season" while the Kotlin property is statSeason, and
 * RESPONSE_NAME_STATSEASON holds that mapping.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery

object StatSeasonAdapter3 : Adapter<GetPlayersPerGameRankStatsQuery.Football> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersPerGameRankStatsQuery.Football {
        var _statSeason: List<GetPlayersPerGameRankStatsQuery.StatSeason?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapter chain reads from the inside out: each element goes through
                // TournamentRankingAdapter2 as an object, each element may be null, the array
                // itself may be null, and an absent key also leaves null. For example, a
                // "stat_season" array holding null and then one object gives a two-item list whose
                // first item is null.
                0 -> _statSeason = TournamentRankingAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayersPerGameRankStatsQuery.Football(
            statSeason = _statSeason,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.Football) {
        writer.name(RESPONSE_NAME_STATSEASON)
        TournamentRankingAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statSeason)
    }

    private const val RESPONSE_NAME_STATSEASON: String = "stat_season"
    private val RESPONSE_NAMES: List<String> = listOf(RESPONSE_NAME_STATSEASON)
}
