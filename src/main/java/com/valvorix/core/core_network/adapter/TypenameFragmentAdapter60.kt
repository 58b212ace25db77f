/*
 * Parses the away team of GetMatchStatisticsTabDataQuery in two passes over one JSON object. First
 * it picks out __typename, then it rewinds and lets LastFiveAdapter2 read the fragment's fields
 * from the same object. toJson writes __typename and then the fragment's fields into that same
 * object, with no key of its own for the fragment.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.LastFiveAdapter2

object TypenameFragmentAdapter60 : Adapter<GetMatchStatisticsTabDataQuery.AwayTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.AwayTeam {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // The fragment adapter is called directly, not through obj(), because it reads fields of
        // the current object rather than a nested one. The rewind above requires the reader passed
        // in to support rewinding.
        val teamLastMatchesFragment = LastFiveAdapter2.fromJson(reader, customScalarAdapters)
        return GetMatchStatisticsTabDataQuery.AwayTeam(
            __typename = __typename ?: missingField(reader, "__typename"),
            teamLastMatchesFragment = teamLastMatchesFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.AwayTeam,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name call comes before this, so the fragment's fields land beside __typename
        // at the same level.
        LastFiveAdapter2.toJson(writer, customScalarAdapters, value.teamLastMatchesFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
