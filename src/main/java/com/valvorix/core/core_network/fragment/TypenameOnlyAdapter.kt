/*
 * Handles MatchTeamsConsolidatedStatFragment.Last5Match, an object that carries __typename plus
 * the fields of a team stats fragment. fromJson extracts __typename, rewinds to the start of the
 * object and passes it to TeamStatFragmentAdapter, storing that result as
 * matchTeamsSummaryStatsFragment. write emits __typename and then lets the same adapter append its
 * keys to the open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameOnlyAdapter :
    Adapter<MatchTeamsConsolidatedStatFragment.Last5Match> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamsConsolidatedStatFragment.Last5Match {
        var typename: kotlin.String? = null

        // The loop ends only after selectName has stepped through the object looking for
        // __typename, which leaves the reader beyond the keys the fragment adapter still needs;
        // hence the rewind below.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        val matchTeamsSummaryStatsFragment =
            TeamStatFragmentAdapter.fromJson(reader, customScalarAdapters)

        // An object without __typename fails here, after TeamStatFragmentAdapter has already
        // parsed it.
        return com.valvorix.core.core_network.fragment.MatchTeamsConsolidatedStatFragment.Last5Match(
            typename = typename ?: missingField(reader, "__typename"),
            matchTeamsSummaryStatsFragment = matchTeamsSummaryStatsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsConsolidatedStatFragment.Last5Match
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsConsolidatedStatFragment.Last5Match
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamStatFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.matchTeamsSummaryStatsFragment
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
