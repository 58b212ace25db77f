/*
 * Builds a MatchPoll from one JSON object in two passes. The first pass captures __typename, and
 * the second rewinds to the object's start and hands it to MatchPollFragmentAdapter. Writing
 * reverses this: __typename comes first and the fragment's fields follow in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchPollQuery
import com.valvorix.core.core_network.fragment.MatchPollFragmentAdapter

object TypenameAndFragmentXAdapter : Adapter<GetMatchPollQuery.MatchPoll> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPollQuery.MatchPoll {
        var __typename: String? = null
        while (true) {
            // Any key other than __typename is skipped on this pass and read later by the fragment
            // adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind lets MatchPollFragmentAdapter see the whole object, including keys that the
        // loop moved past.
        reader.rewind()
        val matchPollFragment = MatchPollFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A response without __typename fails through missingField, not with a MatchPoll that
        // lacks a type.
        return GetMatchPollQuery.MatchPoll(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchPollFragment = matchPollFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPollQuery.MatchPoll) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are merged into the open object after __typename.
        MatchPollFragmentAdapter.toJson(writer, customScalarAdapters, value.matchPollFragment)
    }
}
