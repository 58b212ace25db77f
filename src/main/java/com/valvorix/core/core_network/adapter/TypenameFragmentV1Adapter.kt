/*
 * Converts the bestPlayersAtMoment object of GetMatchStatisticsTabDataQuery, combining its
 * __typename with a MatchesSummary fragment parsed from the same object. fromJson reads
 * __typename, rewinds, and lets MatchesSummaryAdapter read the whole object again. toJson writes
 * __typename and then lets MatchesSummaryAdapter append its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.MatchesSummary
import com.valvorix.core.core_network.fragment.MatchesSummaryAdapter

internal object TypenameFragmentV1Adapter :
    Adapter<GetMatchStatisticsTabDataQuery.BestPlayersAtMoment> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.BestPlayersAtMoment {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Go back so the fragment adapter reads the same object again.
        reader.rewind()
        // Parsing happens with no typename condition, unlike a type-gated fragment, so the result
        // always carries a MatchesSummary.
        val matchBestPlayersStatFragment: MatchesSummary = MatchesSummaryAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is reported only here, after the fragment has been read, through
        // missingField, which throws.
        return GetMatchStatisticsTabDataQuery.BestPlayersAtMoment(
            typename = __typename ?: missingField(reader, "__typename"),
            matchBestPlayersStatFragment = matchBestPlayersStatFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.BestPlayersAtMoment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow __typename inside the object the caller has already opened.
        MatchesSummaryAdapter.toJson(writer, customScalarAdapters, value.matchBestPlayersStatFragment)
    }
}
