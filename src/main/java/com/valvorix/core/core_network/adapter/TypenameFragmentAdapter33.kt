/*
 * Converts GetMatchesByCountryQuery.Tournament, a __typename string plus a fragment handled by
 * CompetitorFragmentAdapter, to and from JSON. fromJson makes two passes over one object: the
 * first picks out __typename, and after a rewind the fragment adapter does a full read. toJson
 * writes __typename and lets CompetitorFragmentAdapter append its keys in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchesByCountryQuery
import com.valvorix.core.core_network.fragment.CompetitorFragmentAdapter

object TypenameFragmentAdapter33 : Adapter<GetMatchesByCountryQuery.Tournament> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchesByCountryQuery.Tournament {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // The local is named tournamentShortInfoFragment but is stored in the
        // matchTournamentFragment property of Tournament.
        val tournamentShortInfoFragment = CompetitorFragmentAdapter.fromJson(reader, customScalarAdapters)
        return GetMatchesByCountryQuery.Tournament(
            __typename = __typename ?: missingField(reader, "__typename"),
            matchTournamentFragment = tournamentShortInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchesByCountryQuery.Tournament
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No object begin or end is written here, so the fragment's keys sit beside __typename in
        // whatever object the caller opened.
        CompetitorFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTournamentFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
