/*
 * Converts the HomeTeam of GetMatchSquadTabDataQuery, made of a required __typename and the
 * fragment read by TeamAdapter2. Reading scans for __typename first, then rewinds and lets
 * TeamAdapter2 read the whole object again from its start; writing puts __typename and the
 * fragment's fields side by side in one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.TeamAdapter2

internal object TypenameTeamFragmentAdapter : Adapter<GetMatchSquadTabDataQuery.HomeTeam> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.HomeTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the start of the same object
        reader.rewind()
        val teamShortInformationWidgetFragment = TeamAdapter2.fromJson(reader, customScalarAdapters)

        // A response without __typename fails in missingField even when the fragment read
        // succeeded, since that check runs only after the fragment pass.
        return GetMatchSquadTabDataQuery.HomeTeam(
            __typename = typename ?: missingField(reader, "__typename"),
            teamShortInformationWidgetFragment = teamShortInformationWidgetFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMatchSquadTabDataQuery.HomeTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // TeamAdapter2 is given no key, so its output merges into the object that __typename was
        // written into.
        TeamAdapter2.toJson(writer, customScalarAdapters, value.teamShortInformationWidgetFragment)
    }
}
