/*
 * Handles the VoteWhoWins result of the vote mutation as a __typename plus a
 * MatchPollFragmentAdapter fragment. It shares that fragment adapter with the GetMatchPollQuery
 * MatchPoll adapter, so both decode the poll the same way. Reading takes __typename, rewinds, then
 * parses the fragment. Writing emits __typename and then the fragment's fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.VoteMatchPollMutation
import com.valvorix.core.core_network.fragment.MatchPollFragmentAdapter

object TypenameAndFragmentYAdapter : Adapter<VoteMatchPollMutation.VoteWhoWins> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoteMatchPollMutation.VoteWhoWins {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind must come before the fragment read, because the typename loop has already
        // advanced through the object.
        reader.rewind()
        val matchPollFragment = MatchPollFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename is absent, after the fragment pass has run.
        return VoteMatchPollMutation.VoteWhoWins(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchPollFragment = matchPollFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoteMatchPollMutation.VoteWhoWins) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go into the same object, after __typename, with no key wrapping them.
        MatchPollFragmentAdapter.toJson(writer, customScalarAdapters, value.matchPollFragment)
    }
}
