package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment
import com.valvorix.core.core_network.fragment.MatchTeamsNextMatchFragment
import com.valvorix.core.core_network.fragment.TeamInformation

/**
 * Away team assembled from three fragments read over the same JSON object. The object is scanned
 * four times in all: once for __typename and once per fragment. The reader must therefore support
 * rewind.
 */
object MultiFragmentAdapter : Adapter<MatchHomeTabDataQuery.AwayTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.AwayTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Each fragment reads its fields from the same object, starting over each time
        reader.rewind()
        val matchTeamsNextMatchFragment = MatchTeamsNextMatchFragment.fromJson(reader, customScalarAdapters)
        // Each fragment leaves the reader past the fields it consumed. Without this rewind,
        // TeamInformation would see only what remains of the object.
        reader.rewind()
        val teamInformationWidgetFragment = TeamInformation.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val matchTeamInfoFragment = MatchTeamInfoFragment.fromJson(reader, customScalarAdapters)

        // A missing __typename is reported only after all three fragments have been read.
        return MatchHomeTabDataQuery.AwayTeam(typename ?: missingField(reader, "__typename"), matchTeamsNextMatchFragment, teamInformationWidgetFragment, matchTeamInfoFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.AwayTeam
    ) {
        // Writes __typename, then each fragment's fields, into the one object the caller opened,
        // in the same order fromJson reads them.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MatchTeamsNextMatchFragment.toJson(writer, customScalarAdapters, value.matchTeamsNextMatchFragment)
        TeamInformation.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
        MatchTeamInfoFragment.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }
}
