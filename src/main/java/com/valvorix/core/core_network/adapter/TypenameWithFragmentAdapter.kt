/*
 * Converts a Player from the top-players query. A Player is its own __typename plus every field of
 * the StatRankingItems fragment, and the fragment fields live in the same JSON object rather than
 * a nested one. fromJson takes __typename in a first pass, rewinds, and then lets
 * StatRankingItemsAdapter read the fragment from the start of the object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery.Player
import com.valvorix.core.core_network.fragment.StatRankingItemsAdapter

object TypenameWithFragmentAdapter : Adapter<Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // rewind() needs a reader that can go back, such as the buffered one that obj(true)
        // produces. The fragment adapter sees __typename again and any other keys that the first
        // pass ignored.
        val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
        return Player(
            __typename = _typename ?: missingField(reader, "__typename"),
            playersStatFragment = playersStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No name is written before the fragment: its fields go straight into the same object
        // after __typename.
        StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
    }
}
