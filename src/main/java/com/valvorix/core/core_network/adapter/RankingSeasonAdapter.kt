/*
 * Converts GetTeamRanksInTournamentQuery.OnStatRank to and from JSON, with a required integer
 * ranking and an optional nested season object. The read loop accepts the two keys in any order,
 * storing each by its index in RESPONSE_NAMES. Writing emits ranking first and then season.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

internal object RankingSeasonAdapter: Adapter<GetTeamRanksInTournamentQuery.OnStatRank> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamRanksInTournamentQuery.OnStatRank {
        var ranking: Int? = null
        var season: GetTeamRanksInTournamentQuery.Season? = null

        while (true) {
            // Index 0 is ranking and 1 is season, following the order of RESPONSE_NAMES, so
            // reordering that list means changing these branches. For example, a body with season
            // before ranking fills season on the first pass and ranking on the second.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ranking = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> season = YearShortNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only ranking is required; season may stay null.
        if (ranking == null) missingField(reader, "ranking")

        return GetTeamRanksInTournamentQuery.OnStatRank(ranking, season)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRanksInTournamentQuery.OnStatRank) {
        writer.name("ranking")

        IntAdapter.toJson(writer, customScalarAdapters, value.ranking)

        writer.name("season")

        YearShortNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.season)
    }

    private val RESPONSE_NAMES = listOf("ranking", "season")
}
