/*
 * Converts MatchMeetingsFragment.Match to and from Apollo JSON as a __typename string plus match
 * short data, which MatchFragmentAdapter reads from the same flat object rather than from a nested
 * key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter5 : Adapter<MatchMeetingsFragment.Match> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchMeetingsFragment.Match {
        var typename: String? = null
        // Only __typename is picked up here. The first other result ends the loop and leaves the
        // remaining fields to the fragment adapter after the rewind.
        while (reader.selectName(NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment's fields are read again from the start of the same object.
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MatchMeetingsFragment.Match(
            typename = typename ?: missingField(reader, "__typename"),
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchMeetingsFragment.Match
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written straight after __typename into the same object, which
        // matches how fromJson reads them back.
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }

    private val NAMES: List<String> = listOf("__typename")
}
