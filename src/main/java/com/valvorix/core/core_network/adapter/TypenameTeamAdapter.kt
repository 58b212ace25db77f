/*
 * Decodes GetMatchSquadTabDataQuery.Home from one JSON object. It reads __typename and a nested
 * team object directly, then rewinds so LineupAdapter can read the same object as the
 * matchSquadTeamFragment. write emits both direct fields and then inlines the fragment, in the
 * same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.LineupAdapter

object TypenameTeamAdapter : Adapter<GetMatchSquadTabDataQuery.Home> {
    private val RESPONSE_FIELDS = listOf("__typename", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSquadTabDataQuery.Home {
        var typename: String? = null
        var team: GetMatchSquadTabDataQuery.HomeTeam? = null
        // The loop has no break, so the only exit is the return in the else branch, reached at the
        // first unmatched name or at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested team object so TypenameTeamFragmentAdapter can
                // rewind within it, and nullable() maps a JSON null to a null team.
                1 -> team = TypenameTeamFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // fragment field
                    reader.rewind()
                    // Because of the rewind, LineupAdapter reads the whole object from its start,
                    // including __typename and team, and not just the fields after the current
                    // position.
                    val matchSquadTeamFragment = LineupAdapter.fromJson(reader, customScalarAdapters)
                    // typename is required and makes missingField throw if it was never read,
                    // while team may stay null.
                    return GetMatchSquadTabDataQuery.Home(
                        typename = typename ?: missingField(reader, "__typename"),
                        team = team,
                        matchSquadTeamFragment = matchSquadTeamFragment
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Home) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSquadTabDataQuery.Home) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("team")
        TypenameTeamFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)

        // LineupAdapter writes the fragment's fields straight into the current object after
        // __typename and team.
        LineupAdapter.toJson(writer, customScalarAdapters, value.matchSquadTeamFragment)
    }
}
