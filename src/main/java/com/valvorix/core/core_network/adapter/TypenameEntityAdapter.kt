/*
 * Builds the Goalkeeper of the tournament top-players-stats query by reading one JSON object
 * twice: first for the required __typename, then, after a rewind, for the fields of the
 * StatRankingItemsAdapter fragment. On output it writes __typename and then lets the fragment
 * adapter write its own fields into the same object, with no extra name or nesting.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery
import com.valvorix.core.core_network.fragment.StatRankingItemsAdapter

object TypenameEntityAdapter : Adapter<GetTournamentTopPlayersStatsQuery.Goalkeeper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTopPlayersStatsQuery.Goalkeeper {
        var typename: String? = null
        // Only __typename is selected in this pass, and any result other than 0 ends it, leaving
        // the fragment's keys to the second pass.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The fragment is parsed from the rewound object, so it starts again at the first key,
        // after __typename has already been captured.
        val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check comes after the fragment parse, so a missing __typename still
        // throws even when the fragment read succeeded.
        return GetTournamentTopPlayersStatsQuery.Goalkeeper(
            __typename = typename ?: missingField(reader, "__typename"),
            playersStatFragment = playersStatFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTopPlayersStatsQuery.Goalkeeper) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name precedes this call, so the fragment's fields land directly in the
        // Goalkeeper object beside __typename.
        StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
