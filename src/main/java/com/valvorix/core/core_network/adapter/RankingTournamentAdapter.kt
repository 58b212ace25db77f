/*
 * Reads and writes one season entry of GetPlayersFullRankStatsQuery: its id, short name,
 * tournament object and list of player ranking stats. fromJson takes the four keys in any order
 * and requires all of them, failing through missingField on the first one missing, while toJson
 * writes them in declaration order. The tournament goes through IdAdapter5, and each list element
 * goes through TypenameFragmentWrapperAdapter buffered with obj(true), so that adapter can rewind
 * inside every element.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery

object RankingTournamentAdapter : Adapter<GetPlayersFullRankStatsQuery.StatSeason> {

    /**
     * The order of these names fixes the indices handled in the when below, so reordering this
     * list without matching the branches would route values to the wrong adapter.
     */
    private val RANKING_TOURNAMENT_NAMES = listOf("id", "shortName", "tournament", "rankingPlayerStat")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayersFullRankStatsQuery.StatSeason {
        var id: String? = null
        var shortName: String? = null
        var tournament: GetPlayersFullRankStatsQuery.Tournament? = null
        var rankingPlayerStat: List<GetPlayersFullRankStatsQuery.RankingPlayerStat>? = null
        while (true) {
            when (reader.selectName(RANKING_TOURNAMENT_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tournament = IdAdapter5.obj().fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and applies the buffered element adapter to each item.
                // An empty array gives an empty list, which passes the required check below.
                3 -> rankingPlayerStat = TypenameFragmentWrapperAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in argument order, so with both id and tournament absent, the error names
        // id.
        return GetPlayersFullRankStatsQuery.StatSeason(
          id = id ?: missingField(reader, "id"),
          shortName = shortName ?: missingField(reader, "shortName"),
          tournament = tournament ?: missingField(reader, "tournament"),
          rankingPlayerStat = rankingPlayerStat ?: missingField(reader, "rankingPlayerStat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersFullRankStatsQuery.StatSeason
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        IdAdapter5.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("rankingPlayerStat")
        TypenameFragmentWrapperAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.rankingPlayerStat)
    }
}
