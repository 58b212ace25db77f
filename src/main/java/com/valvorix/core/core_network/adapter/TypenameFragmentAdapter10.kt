/*
 * Reads the Current object of GetTournamentTeaserMatchesQuery as a __typename plus a
 * MatchShortDataFragment that shares the same JSON object. fromJson takes __typename first,
 * rewinds, and lets MatchFragmentAdapter parse the whole object again. toJson writes __typename
 * and then calls MatchFragmentAdapter directly on the same writer, without obj().
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.MatchFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

object TypenameFragmentAdapter10 : Adapter<GetTournamentTeaserMatchesQuery.Current> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentTeaserMatchesQuery.Current {
        var typename: String? = null
        // Only __typename is picked here; all other fields are left to the fragment adapter after
        // the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)

        // The typename is checked only after the fragment has been read, so a missing __typename
        // fails through missingField even when the fragment parsed.
        return GetTournamentTeaserMatchesQuery.Current(
            typename ?: missingField(reader, "__typename"),
            matchShortDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentTeaserMatchesQuery.Current
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
    }
}
