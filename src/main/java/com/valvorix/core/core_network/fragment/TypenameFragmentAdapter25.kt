/*
 * Builds MatchBestPlayersStatFragment's Last5Match by reading __typename first and then, after a
 * rewind, reading the same JSON object through WrappedFragmentAdapter. toJson mirrors this by
 * writing __typename and letting WrappedFragmentAdapter add its fields to the current object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.MatchBestPlayersStatFragment.Last5Match

object TypenameFragmentAdapter25 : com.apollographql.apollo.api.Adapter<Last5Match> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): Last5Match {
        var typename: String? = null
        // Each time __typename appears, its value replaces the previous one, and the loop exits on
        // any result other than 0.
        while (reader.selectName(TypenameFragmentAdapter25.RESPONSE_NAMES) == 0) {
            typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val matchBestPlayersFragment =
            WrappedFragmentAdapter
                .fromJson(reader, customScalarAdapters)
        // missingField throws, so a Last5Match is returned only when the fragment read succeeded
        // and __typename was present.
        if (typename == null) {
            com.apollographql.apollo.api.missingField(reader, "__typename")
        }
        return Last5Match(
            typename = typename,
            matchBestPlayersFragment = matchBestPlayersFragment
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: Last5Match
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        WrappedFragmentAdapter
            .toJson(writer, customScalarAdapters, value.matchBestPlayersFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
