/*
 * Builds the home-team object of the match home-tab query from one JSON object that also feeds
 * three fragments. fromJson first reads __typename, then rewinds the reader to the object's start
 * before each of TeaserAdapter, TeamAdapter5 and TeamFragmentAdapter, so every fragment parses the
 * same fields on its own. toJson writes __typename and then lets each fragment adapter add its
 * fields to the same object.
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

object TypenameFragmentsAdapter : Adapter<MatchHomeTabDataQuery.HomeTeam> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.HomeTeam {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The typename loop has already consumed the object, so a rewind is needed before each
        // fragment read; without it a fragment would start past the fields it needs. Rewinding
        // works only on a reader that can replay the object, such as a buffered one.
        reader.rewind()
        val typenameAndTeaserFragment = TeaserAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val typenameAndTeamFragment = TeamAdapter5.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val typenameAndTeamInfoFragmentFragment = TeamFragmentAdapter.fromJson(reader, customScalarAdapters)
        return MatchHomeTabDataQuery.HomeTeam(
            __typename = (__typename ?: missingField(reader, "__typename")),
            matchTeamsNextMatchFragment = (typenameAndTeaserFragment),
            teamInformationWidgetFragment = (typenameAndTeamFragment),
            matchTeamInfoFragment = (typenameAndTeamInfoFragmentFragment)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.HomeTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeaserAdapter.toJson(writer, customScalarAdapters, value.matchTeamsNextMatchFragment)
        TeamAdapter5.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
        TeamFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamInfoFragment)
    }

}
