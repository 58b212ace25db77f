/*
 * Reads and writes TeamLastMatchesFragment.Match, joining a __typename string with the fields
 * MatchFragmentAdapter reads from the same JSON object. fromJson first collects __typename, then
 * rewinds and parses the fragment. toJson writes both into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameWrapperAdapter4 :
    com.apollographql.apollo.api.Adapter<TeamLastMatchesFragment.Match> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): TeamLastMatchesFragment.Match {
        var _typename: kotlin.String? = null
        while (true) {
            // The loop only collects __typename. Once the reader reports no further listed name,
            // break hands control to the rewind below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val matchShortDataFragment =
            MatchFragmentAdapter.fromJson(
                reader,
                customScalarAdapters
            )
        if (_typename == null) {
            com.apollographql.apollo.api.missingField(reader, "__typename")
        }
        return TeamLastMatchesFragment.Match(
            __typename = _typename,
            matchShortDataFragment = matchShortDataFragment
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: TeamLastMatchesFragment.Match
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // No name is written before this call, so the fragment's fields go straight into the
        // object that already holds __typename. The output is flat, not nested.
        MatchFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.matchShortDataFragment
        )
    }
}
