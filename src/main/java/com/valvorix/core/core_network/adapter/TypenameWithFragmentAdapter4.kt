/*
 * Builds and writes the Tournament object of the tournaments recommendations query: a __typename
 * plus the tag tournament info fragment parsed by TournamentFragmentAdapter. The first pass over
 * the object picks out __typename. The second, after rewind, lets the fragment adapter read the
 * object from its start. toJson mirrors this by writing __typename and then the fragment's own
 * fields, with no nesting.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery.Tournament

internal object TypenameWithFragmentAdapter4 : Adapter<Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tournament {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind the reader would sit at the end of the object after the loop, and
        // the fragment adapter would find no fields to read.
        reader.rewind()
        val tagTournamentInfoFragment =
            com.valvorix.core.core_network.fragment.TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)
        return Tournament(
            typename = typename?:
                    missingField(reader, "__typename"),
            tagTournamentInfoFragment = tagTournamentInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Tournament,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        com.valvorix.core.core_network.fragment.TournamentFragmentAdapter.toJson(writer, customScalarAdapters,
            value.tagTournamentInfoFragment)
    }
}
