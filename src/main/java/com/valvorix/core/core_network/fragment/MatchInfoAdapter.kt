/*
 * Converts MatchTeamsGoalsPerQuarterFragment.Away to and from JSON. __typename is read by name,
 * then the reader is rewound so QuarterScoreFragmentAdapter can parse the same object into the
 * nested quarter-score fragment. Writing emits __typename followed by that fragment's own fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MatchInfoAdapter : Adapter<MatchTeamsGoalsPerQuarterFragment.Away> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamsGoalsPerQuarterFragment.Away {
        var typename: String? = null
        // The loop runs while selectName matches __typename at index 0; any other result stops it,
        // and a repeated __typename keeps the last value read.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        val __typename = typename
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val matchTeamGoalsPerQuarterFragment =
            QuarterScoreFragmentAdapter.fromJson(reader, customScalarAdapters)

        return MatchTeamsGoalsPerQuarterFragment.Away(
            __typename = __typename
                ?: missingField(reader, "__typename"),
            matchTeamGoalsPerQuarterFragment = matchTeamGoalsPerQuarterFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsGoalsPerQuarterFragment.Away
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        QuarterScoreFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.matchTeamGoalsPerQuarterFragment
        )
    }
}
