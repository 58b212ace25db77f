/*
 * Reads and writes the AwayTeam of GetMatchSquadTabDataQuery, which combines a required __typename
 * with the fields of a team fragment that TeamAdapter2 parses from the same JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery.AwayTeam
import com.valvorix.core.core_network.fragment.TeamAdapter2

object TypenameAdapter2 : Adapter<AwayTeam> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwayTeam {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // The fragment is read before the __typename check, so errors raised while parsing it come
        // out ahead of a missing __typename.
        val teamShortInformationWidgetFragment =
            TeamAdapter2.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return AwayTeam(
        __typename = typename,
        teamShortInformationWidgetFragment = teamShortInformationWidgetFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AwayTeam) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written right after __typename into the same object, with no
        // obj() wrapper, matching how fromJson reads them from the rewound object rather than from
        // a nested one.
        TeamAdapter2.toJson(writer, customScalarAdapters, value.teamShortInformationWidgetFragment)
    }
}
