/*
 * Converts GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame, a __typename plus a fragment
 * parsed by TeamRankingAdapter, between JSON and Kotlin. Reading takes two passes over one object:
 * first the loop extracts __typename, then the reader is rewound and TeamRankingAdapter parses the
 * same object. Writing mirrors this, with __typename first and then the fragment's output into the
 * same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery
import com.valvorix.core.core_network.fragment.TeamRankingAdapter

object RankingTeamStatPerGameAdapter : Adapter<GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame> {

    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame {
        var typename: String? = null
        loop@ while (true) {
            // Any index other than 0 stops the loop, including when no key remains.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read from the same object, so start over
        reader.rewind()
        // The fragment is parsed before __typename is validated, so a failure inside
        // TeamRankingAdapter is raised ahead of a missing-typename error.
        val fragment = TeamRankingAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(
                reader,
                "__typename"
            )
        }
        // missingField returns Nothing, so typename is already smart-cast to non-null here.
        return GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame(typename = typename, seasonTeamRankingStatFragment = fragment)
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamsPerGameRankStatsQuery.RankingTeamStatPerGame
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No key precedes this call, so TeamRankingAdapter writes into the object that already
        // holds __typename.
        TeamRankingAdapter.toJson(writer, customScalarAdapters, value.seasonTeamRankingStatFragment)
    }

}
