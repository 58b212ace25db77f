/*
 * Handles GetPopularTeaserMatchesQuery.PopularMatch, built from a __typename string and a fragment
 * that MatchFragmentAdapter3 decodes. fromJson reads __typename, rewinds the reader and hands the
 * whole object to MatchFragmentAdapter3, which therefore sees every key, __typename included.
 * toJson mirrors this by writing __typename and then the fragment's fields into the same open
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPopularTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter3

object TypenameSeasonFragmentAdapter : Adapter<GetPopularTeaserMatchesQuery.PopularMatch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopularTeaserMatchesQuery.PopularMatch {
        // This stays null if the key is absent, so missingField fails only after the fragment has
        // already been parsed.
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val matchShortTeaserDataFragment = MatchFragmentAdapter3.fromJson(reader, customScalarAdapters)
        return GetPopularTeaserMatchesQuery.PopularMatch(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchShortTeaserDataFragment = matchShortTeaserDataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPopularTeaserMatchesQuery.PopularMatch
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The writer must already be inside an object, since neither this method nor the call
        // above opens one.
        MatchFragmentAdapter3.toJson(writer, customScalarAdapters, value.matchShortTeaserDataFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
