/*
 * Reads and writes MatchBestPlayersFragment.AwayPlayer, whose JSON object holds __typename
 * alongside the fields that UserFragmentAdapter turns into statPlayerFragment. fromJson scans for
 * __typename, then rewinds to the start of the object and lets UserFragmentAdapter read the whole
 * object again.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchBestPlayersFragmentAwayPlayerAdapter : Adapter<MatchBestPlayersFragment.AwayPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchBestPlayersFragment.AwayPlayer {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without this rewind, UserFragmentAdapter would start after the fields the typename loop
        // already consumed.
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MatchBestPlayersFragment.AwayPlayer(
            __typename = typename ?: missingField(reader, "__typename"),
            statPlayerFragment = statPlayerFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchBestPlayersFragment.AwayPlayer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name comes before this call, so the player fields land in the same JSON object
        // as __typename, the layout fromJson reads back.
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }
}
