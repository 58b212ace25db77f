/*
 * Converts the team average game stat object of the match statistics tab query into a __typename
 * string plus a fragment read by LastMatchesAdapter, and back. Reading collects __typename first,
 * rewinds, and then lets the fragment adapter parse the same object from its start. Writing puts
 * __typename first and the fragment's fields after it in one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.LastMatchesAdapter

object TypenameFragmentTeamAvgGameStatAdapter:Adapter<GetMatchStatisticsTabDataQuery.TeamAvgGameStat>{
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.TeamAvgGameStat {
        var _typename: String? = null

        // Only index 0 is handled, so the first name that selectName does not map to __typename
        // ends the scan.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // the fragment is read from the same object, so start it over
        reader.rewind()
        // Because of the rewind, LastMatchesAdapter starts again at the object's first key, which
        // requires a reader able to go back over the current object.
        val matchTeamsConsolidatedStatFragment = LastMatchesAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is detected only here, after LastMatchesAdapter has already read
        // the fragment, and missingField then throws.
        return GetMatchStatisticsTabDataQuery.TeamAvgGameStat(
            typename = _typename ?: missingField(reader, "__typename"),
            matchTeamsConsolidatedStatFragment = matchTeamsConsolidatedStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.TeamAvgGameStat) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // LastMatchesAdapter writes the fragment's fields into the current object, directly after
        // __typename.
        LastMatchesAdapter.toJson(writer, customScalarAdapters, value.matchTeamsConsolidatedStatFragment)
    }
}
