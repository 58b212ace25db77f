/*
 * Reads and writes StandingLineWithAwayFragment.LastFive, whose JSON object holds __typename
 * beside the fields of a match-result fragment. fromJson first scans for __typename, then rewinds
 * and hands the whole object to MatchResultFragmentAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LastFiveMatchAdapter : Adapter<StandingLineWithAwayFragment.LastFive> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StandingLineWithAwayFragment.LastFive {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without rewinding, MatchResultFragmentAdapter would start after the fields the loop
        // already consumed and could miss them.
        reader.rewind()
        val _lastMatchResultFragment = MatchResultFragmentAdapter.fromJson(reader, customScalarAdapters)
        return StandingLineWithAwayFragment.LastFive(
            typename = _typename ?: missingField(reader, "__typename"),
            lastMatchResultFragment = _lastMatchResultFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StandingLineWithAwayFragment.LastFive) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No writer.name comes before this call, so the fragment's fields land in the same JSON
        // object as __typename, the layout fromJson expects.
        MatchResultFragmentAdapter.toJson(writer, customScalarAdapters, value.lastMatchResultFragment)
    }
}
