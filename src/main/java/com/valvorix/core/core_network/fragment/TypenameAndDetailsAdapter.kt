/*
 * Converts a lineup player between JSON and MatchSquadLineUpListFragment.Player, which pairs the
 * __typename with a fragment read by PlayerFragmentAdapter6. fromJson first scans the object for
 * __typename, then rewinds and hands the whole object to PlayerFragmentAdapter6. toJson writes
 * __typename and lets that adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameAndDetailsAdapter :
    com.apollographql.apollo.api.Adapter<MatchSquadLineUpListFragment.Player> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchSquadLineUpListFragment.Player {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Read the same object again for the fragment spread
        reader.rewind()
        // Without the rewind above, this read would start after the fields the loop has already
        // consumed.
        val matchSquadPlayer = PlayerFragmentAdapter6.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename was never seen.
        return MatchSquadLineUpListFragment.Player(
            typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            matchSquadPlayer = matchSquadPlayer
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Player
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PlayerFragmentAdapter6.toJson(writer, customScalarAdapters, value.matchSquadPlayer)
    }
}
