/*
 * Handles the season object of the players per-game rank stats query: string "id" and "shortName",
 * a nested "tournament" object and a "rankingPlayerStatPerGame" array. fromJson routes each key to
 * its adapter by its index in RESPONSE_NAMES, accepts keys in any order, and requires all four
 * fields after the loop. toJson emits them in list order. Nested parsing goes to IdOnlyAdapter4
 * for the tournament and to TypenameFragmentAdapter23 for each ranking entry.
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
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery

object TournamentRankingAdapter2 : Adapter<GetPlayersPerGameRankStatsQuery.StatSeason> {
    /**
     * Indices 0 to 3 in the when below match this order.
     */
    private val RESPONSE_NAMES = listOf("id", "shortName", "tournament", "rankingPlayerStatPerGame")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayersPerGameRankStatsQuery.StatSeason {
        var id: String? = null
        var shortName: String? = null
        var tournament: GetPlayersPerGameRankStatsQuery.Tournament? = null
        var rankingPlayerStatPerGame: List<GetPlayersPerGameRankStatsQuery.RankingPlayerStatPerGame>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tournament = IdOnlyAdapter4.obj().fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and calls the element adapter once per item, so an
                // empty array yields an empty list, not null. obj(true) buffers each element's
                // object before the element adapter reads it.
                3 -> rankingPlayerStatPerGame = TypenameFragmentAdapter23.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in field order, so the first missing field is the one reported. Example:
        // if only id is present, the error names "shortName".
        if (id == null) {
            missingField(reader, "id")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        if (rankingPlayerStatPerGame == null) {
            missingField(reader, "rankingPlayerStatPerGame")
        }

        return GetPlayersPerGameRankStatsQuery.StatSeason(
            id = id,
            shortName = shortName,
            tournament = tournament,
            rankingPlayerStatPerGame = rankingPlayerStatPerGame,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersPerGameRankStatsQuery.StatSeason,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("shortName")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortName)

        writer.name("tournament")
        IdOnlyAdapter4.obj().toJson(writer, customScalarAdapters, value.tournament)

        writer.name("rankingPlayerStatPerGame")
        // This uses the same obj(true).list() chain as fromJson, so the array is written element
        // by element.
        TypenameFragmentAdapter23.obj(true).list().toJson(writer, customScalarAdapters, value.rankingPlayerStatPerGame)
    }
}
