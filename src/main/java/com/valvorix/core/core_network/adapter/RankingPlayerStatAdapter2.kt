/*
 * Maps GetPlayerSummaryMatchesStatsQuery.StatSeason to and from a JSON object holding one required
 * array, rankingPlayerStat, whose elements are objects parsed by StatRankingAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery

object RankingPlayerStatAdapter2 : Adapter<GetPlayerSummaryMatchesStatsQuery.StatSeason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSummaryMatchesStatsQuery.StatSeason {
        var rankingPlayerStat: List<GetPlayerSummaryMatchesStatsQuery.RankingPlayerStat>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // list() reads a JSON array and applies the element adapter to each entry, so an empty
            // array gives an empty list rather than null; the array itself has no nullable()
            // wrapper.
            rankingPlayerStat =
                StatRankingAdapter.obj().list().fromJson(reader, customScalarAdapters)
        }
        // An absent rankingPlayerStat key leaves the variable null, and missingField then throws.
        return GetPlayerSummaryMatchesStatsQuery.StatSeason(rankingPlayerStat = rankingPlayerStat ?: missingField(reader, "rankingPlayerStat"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSummaryMatchesStatsQuery.StatSeason) {
        writer.name("rankingPlayerStat")
        // Writes the list as a JSON array, each element as an object through StatRankingAdapter.
        StatRankingAdapter.obj().list().toJson(writer, customScalarAdapters, value.rankingPlayerStat)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "rankingPlayerStat"
    )
}
