/*
 * Builds the away-team object for MatchHomeTabDataQuery from one JSON object that three fragments
 * share. __typename is read first, then TeaserAdapter, TeamAdapter5 and TeamFragmentAdapter each
 * parse that same object in turn. The reader must support rewind, because every fragment starts
 * again at the object's first field. Writing follows the same order: __typename first, then each
 * fragment adapter is called directly on the same writer, without an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.TeamAdapter5
import com.valvorix.core.core_network.fragment.TeamFragmentAdapter
import com.valvorix.core.core_network.fragment.TeaserAdapter

object MultiFragmentAdapter : Adapter<MatchHomeTabDataQuery.AwayTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.AwayTeam {
        var typename: String? = null
        // Only __typename is selected here. The loop exits as soon as selectName returns anything
        // but 0, and the fragments read the rest of the object after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Each fragment reads its fields from the same object, starting over each time
        reader.rewind()
        val matchTeamsNextMatchFragment = TeaserAdapter.fromJson(reader, customScalarAdapters)
        // Each fragment leaves the reader past the fields it consumed. Without this rewind,
        // TeamAdapter5 would see only what remains of the object.
        reader.rewind()
        val teamInformationWidgetFragment = TeamAdapter5.fromJson(reader, customScalarAdapters)
        reader.rewind()
        // This last rewind lets TeamFragmentAdapter also start at the first field rather than
        // where TeamAdapter5 stopped.
        val matchTeamInfoFragment = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)

        return MatchHomeTabDataQuery.AwayTeam(typename ?: missingField(reader, "__typename"), matchTeamsNextMatchFragment, teamInformationWidgetFragment, matchTeamInfoFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.AwayTeam
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeaserAdapter.toJson(writer, customScalarAdapters, value.matchTeamsNextMatchFragment)
        TeamAdapter5.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }
}
