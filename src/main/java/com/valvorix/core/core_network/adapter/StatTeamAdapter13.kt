/*
 * Reads and writes the Away object of MatchHomeTabDataQuery, which combines __typename, stat and
 * team with the LineupAdapter fragment taken from the same JSON object. Reading takes two passes:
 * a first loop collects the three named fields, then the reader rewinds and LineupAdapter reads
 * the object again from its start. Writing puts all the fields, the fragment's included, into one
 * flat object.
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
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.LineupAdapter

internal object StatTeamAdapter13 : Adapter<MatchHomeTabDataQuery.Away> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "stat", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Away {
        var typename: String? = null
        var stat: MatchHomeTabDataQuery.AwayStat? = null
        var team: MatchHomeTabDataQuery.AwayTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat = TypenameFragmentAwayStatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> team = MultiFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the start of the same object
        reader.rewind()
        // This pass works only on a reader that can return to the object's start, as a buffered
        // one can.
        val matchSquadTeamFragment = LineupAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename is required, and its missingField check runs after the fragment pass;
        // stat and team stay null when absent or null in the JSON.
        return MatchHomeTabDataQuery.Away(
            __typename = typename ?: missingField(reader, "__typename"),
            stat = stat,
            team = team,
            matchSquadTeamFragment = matchSquadTeamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MatchHomeTabDataQuery.Away) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("stat")
        TypenameFragmentAwayStatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.stat)
        writer.name("team")
        MultiFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
        // The fragment writes its fields without a key of its own, so they land in the same object
        // after team rather than under a nested name.
        LineupAdapter.toJson(writer, customScalarAdapters, value.matchSquadTeamFragment)
    }
}
