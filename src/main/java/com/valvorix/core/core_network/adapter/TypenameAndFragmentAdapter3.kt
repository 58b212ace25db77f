/*
 * Reads and writes a Match of GetTeamMatchesBySeasonsIdQuery. A Match pairs the __typename field
 * with a fragment value that MatchFragmentAdapter builds from the same JSON object. fromJson goes
 * over that object twice, first for __typename and then, after rewinding, for the fragment. toJson
 * writes both into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamMatchesBySeasonsIdQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameAndFragmentAdapter3 : Adapter<GetTeamMatchesBySeasonsIdQuery.Match> {
    /**
     * Only "__typename" is picked out on the first pass. The rewind that follows needs a reader
     * that can go back over the object, such as one buffered by obj(true). A missing __typename
     * makes missingField throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesBySeasonsIdQuery.Match {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Re-read the same object for the fragment's fields
        reader.rewind()
        // This must come after the rewind, so the fragment adapter starts again at the beginning
        // of the object rather than where the first pass stopped.
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        return GetTeamMatchesBySeasonsIdQuery.Match(
            typename = typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesBySeasonsIdQuery.Match) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment adapter is called without a field name of its own, so whatever it writes
        // lands in the same object, after __typename.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
