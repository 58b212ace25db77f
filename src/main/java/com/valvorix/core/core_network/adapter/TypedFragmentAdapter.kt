/*
 * Reads and writes GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat, which combines __typename
 * with a fragment parsed by LastMatchesAdapter. The first pass reads only __typename. The reader
 * is then rewound and the whole object is passed to the fragment adapter, and toJson writes both
 * into the same JSON object in that order.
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

object TypedFragmentAdapter : Adapter<GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys other than __typename end this pass, and those fields are left for
                // LastMatchesAdapter after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // Without the rewind above, the fragment adapter would start where the typename loop
        // stopped and could miss fields that came before __typename.
        val matchTeamsConsolidatedStatFragment = LastMatchesAdapter.fromJson(reader, customScalarAdapters)

        // The typename is validated only after the fragment is parsed, so a fragment error
        // surfaces before a missing __typename does.
        if (typename == null) missingField(reader, "__typename")
        return GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat(typename, matchTeamsConsolidatedStatFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.TeamsConsolidatedStat,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields follow __typename inside the same object, with no wrapping key.
        LastMatchesAdapter.toJson(writer, customScalarAdapters, value.matchTeamsConsolidatedStatFragment)
    }
}
