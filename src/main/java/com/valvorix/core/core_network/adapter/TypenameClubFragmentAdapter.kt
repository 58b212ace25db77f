/*
 * Reads and writes GetTeamInformationQuery.StatTeam, which pairs the __typename string with a
 * fragment handled by TeamAdapter5. fromJson first picks out __typename, then rewinds and lets
 * TeamAdapter5 read the whole object. toJson writes __typename and then lets TeamAdapter5 add its
 * keys to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamInformationQuery
import com.valvorix.core.core_network.fragment.TeamAdapter5

object TypenameClubFragmentAdapter : Adapter<GetTeamInformationQuery.StatTeam> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamInformationQuery.StatTeam {
        var __typename: String? = null
        // Only __typename is matched here; all other fields are left for TeamAdapter5 to read
        // after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val teamInformationWidgetFragment = TeamAdapter5.fromJson(reader, customScalarAdapters)
        // A missing __typename is reported only after TeamAdapter5 has already read the object,
        // because the check happens here.
        return GetTeamInformationQuery.StatTeam(
            __typename = __typename ?: missingField(reader, "__typename"),
            teamInformationWidgetFragment = teamInformationWidgetFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamInformationQuery.StatTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeamAdapter5.toJson(writer, customScalarAdapters, value.teamInformationWidgetFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
