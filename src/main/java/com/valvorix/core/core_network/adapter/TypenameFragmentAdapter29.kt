/*
 * Parses the "StatSeason" object of the players-rank-stats query in two passes over the same JSON
 * object. The first pass picks out "__typename"; the second rewinds and hands the whole object to
 * TeamSquadAdapter, which builds seasonPlayerRankingStatFragment. Writing emits "__typename" and
 * then the fragment's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersRankStatsQuery
import com.valvorix.core.core_network.fragment.TeamSquadAdapter

object TypenameFragmentAdapter29 : Adapter<GetPlayersRankStatsQuery.StatSeason> {
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayersRankStatsQuery.StatSeason {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // This call runs only after the rewind, so the fragment adapter sees every key of the
        // object, including those the loop above did not select. The reader must therefore be one
        // that supports rewinding.
        val statseasonFootballPlayerRankingStats = TeamSquadAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check comes after the fragment is read, so a missing typename still lets
        // the fragment parse run before the throw.
        if (__typename == null) missingField(reader, "__typename")
        return GetPlayersRankStatsQuery.StatSeason(
            __typename = __typename,
            seasonPlayerRankingStatFragment = statseasonFootballPlayerRankingStats,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersRankStatsQuery.StatSeason,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name precedes this call, so the fragment's output lands directly in this object
        // beside __typename.
        TeamSquadAdapter.toJson(writer, customScalarAdapters, value.seasonPlayerRankingStatFragment)
    }
}
