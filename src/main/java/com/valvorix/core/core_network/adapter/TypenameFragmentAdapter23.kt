/*
 * Produces RankingPlayerStatPerGame for the per-game player rank stats query from a two-pass read
 * of one JSON object. The first pass takes only __typename, and after the rewind
 * StatRankingItemsAdapter parses the same object for playersStatFragment. toJson mirrors this by
 * writing __typename and then the fragment's fields flat into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery
import com.valvorix.core.core_network.fragment.StatRankingItemsAdapter

object TypenameFragmentAdapter23 : Adapter<GetPlayersPerGameRankStatsQuery.RankingPlayerStatPerGame> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersPerGameRankStatsQuery.RankingPlayerStatPerGame {
        var typename: String? = null
        // Only index 0 (__typename) is taken, and anything else stops the first pass; the
        // fragment's own keys are left for the rewound read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // After the rewind the fragment adapter sees the object from its first key again, and it
        // needs no obj() wrapper because it stays inside the current object.
        val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key is __typename but the model property is typename, which is why missingField
        // names "__typename".
        return GetPlayersPerGameRankStatsQuery.RankingPlayerStatPerGame(
            typename = typename ?: missingField(reader, "__typename"),
            playersStatFragment = playersStatFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.RankingPlayerStatPerGame) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment is written without a preceding name, so its fields sit beside __typename
        // rather than in a nested object.
        StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
