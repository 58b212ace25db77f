/*
 * Builds TeamLastMatchesFragment.Match from one JSON object in two passes: a loop picks up
 * __typename, then the reader rewinds and MatchFragmentAdapter reads the same object into
 * matchShortDataFragment. Writing mirrors this by emitting __typename and then the fragment's
 * fields inline.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchAdapter5 : Adapter<TeamLastMatchesFragment.Match> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamLastMatchesFragment.Match {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewinding lets the fragment adapter see fields the loop has already passed over,
        // including any that came before __typename.
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The typename is checked only after both passes, so a missing __typename fails after the
        // fragment has already been read.
        return TeamLastMatchesFragment.Match(
            __typename = typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamLastMatchesFragment.Match) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
