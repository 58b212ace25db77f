/*
 * Converts a season stats object with four required fields. id and shortName are strings,
 * tournament goes through IdOnlyAdapter, and rankingTeamStat is a JSON array whose elements each
 * go through TypenameFragmentAdapter59. fromJson fills nullable locals in whatever order the
 * fields arrive, then throws through missingField for the first required one still null.
 * writeValue writes the four fields back in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamsRankStatsQuery.StatSeason
import com.valvorix.core.core_network.GetTeamsRankStatsQuery.RankingTeamStat
import com.valvorix.core.core_network.GetTeamsRankStatsQuery.Tournament

object TournamentRankingAdapter : com.apollographql.apollo.api.Adapter<StatSeason> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): StatSeason {
        var id: kotlin.String? = null
        var shortName: kotlin.String? = null
        var tournament: Tournament? = null
        var rankingTeamStat: kotlin.collections.List<RankingTeamStat>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> shortName = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tournament = com.valvorix.core.core_network.adapter.IdOnlyAdapter.obj().fromJson(reader, customScalarAdapters)
                // list() reads every array element with the buffered obj(true) adapter, so each
                // element is buffered on its own and its adapter can rewind within it. An empty
                // array gives an empty list, which passes the null check below.
                3 -> rankingTeamStat = TypenameFragmentAdapter59.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run in declaration order, so a response lacking both id and tournament reports
        // id.
        if (id == null) {
            missingField(reader, "id")
        }
        if (shortName == null) {
            missingField(reader, "shortName")
        }
        if (tournament == null) {
            missingField(reader, "tournament")
        }
        if (rankingTeamStat == null) {
            missingField(reader, "rankingTeamStat")
        }
        return StatSeason(
            id = id,
            shortName = shortName,
            tournament = tournament,
            rankingTeamStat = rankingTeamStat
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: StatSeason) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only name/value pairs, so the caller must have opened the object. The list adapter
     * writes rankingTeamStat as a JSON array.
     */
    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: StatSeason) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("shortName")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.shortName)
        writer.name("tournament")
        com.valvorix.core.core_network.adapter.IdOnlyAdapter.obj().toJson(writer, customScalarAdapters, value.tournament)
        writer.name("rankingTeamStat")
        TypenameFragmentAdapter59.obj(true).list().toJson(writer, customScalarAdapters, value.rankingTeamStat)
    }

    /**
     * Indices 0 to 3 here are the when branches in fromJson, so the entries cannot be reordered
     * without changing those branches.
     */
    private val RESPONSE_NAMES: List<String> = kotlin.collections.listOf<kotlin.String>(
        "id",
        "shortName",
        "tournament",
        "rankingTeamStat",
    )
}
