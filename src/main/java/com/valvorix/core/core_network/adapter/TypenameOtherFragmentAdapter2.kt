/*
 * Builds RankingPlayerStat for GetTeamTopPlayersStatsQuery from one JSON object read twice. The
 * loop takes __typename, then rewind lets StatRankingItemsAdapter parse the same object from its
 * first key into playersStatFragment. Writing reverses this, putting __typename first and the
 * fragment's keys after it in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery
import com.valvorix.core.core_network.fragment.StatRankingItemsAdapter

internal object TypenameOtherFragmentAdapter2 : Adapter<GetTeamTopPlayersStatsQuery.RankingPlayerStat> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTopPlayersStatsQuery.RankingPlayerStat {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // After the loop the position is past the fields. Going back to the object's start is what
        // lets the fragment see every field, __typename included.
        reader.rewind()
        val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws here, after the fragment adapter has already run.
        return GetTeamTopPlayersStatsQuery.RankingPlayerStat(
          __typename = __typename ?: missingField(reader, "__typename"),
          playersStatFragment = playersStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTopPlayersStatsQuery.RankingPlayerStat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // StatRankingItemsAdapter is not wrapped in obj(), so its keys land in the object that
        // holds __typename.
        StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
    }

}
