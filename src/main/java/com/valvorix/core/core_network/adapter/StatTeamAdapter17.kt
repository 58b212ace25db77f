/*
 * Reads and writes the home side of the match home-tab query. The three listed keys are collected
 * by name, then the reader is rewound so LineupAdapter can parse the same object into
 * matchSquadTeamFragment. stat and team are optional nested objects, each buffered with obj(true)
 * so their own adapters can rewind, while __typename is required. write emits the listed fields in
 * RESPONSE_NAMES order and then the fragment's fields, all into one object whose braces the caller
 * writes.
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
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.LineupAdapter

/**
 * Adapter for [MatchHomeTabDataQuery.Home]
 *
 */
object StatTeamAdapter17 : Adapter<MatchHomeTabDataQuery.Home> {
    /**
     * Position matters: selectName returns 0, 1 and 2 for these names, and the when branches in
     * fromJson are keyed to those numbers.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "stat",
        "team",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Home {
        var typename: String? = null
        var stat: MatchHomeTabDataQuery.HomeStat? = null
        var team: MatchHomeTabDataQuery.HomeTeam? = null
        // The key loop never fills this field; it comes only from the second pass after rewind.
        var matchSquadTeamFragment: MatchSquadTeamFragment? = null

        // Example: for {"__typename":"X","stat":null,"team":{...}} the loop sets typename, leaves
        // stat null and parses team, then leaves once selectName gives a result other than 0, 1 or
        // 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat = TypenameFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> {
                    team = TypenameFragmentsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // Rewinding to the start of the object lets LineupAdapter read from the first key,
        // including keys the loop already consumed.
        reader.rewind()
        matchSquadTeamFragment = LineupAdapter.fromJson(reader, customScalarAdapters)

        // Only __typename goes through missingField, so stat, team and the fragment may each stay
        // null.
        return MatchHomeTabDataQuery.Home(
            __typename = typename ?: missingField(reader, "__typename"),
            stat = stat,
            team = team,
            matchSquadTeamFragment = matchSquadTeamFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Home) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Writes JSON object using [writer] and [value]
     *
     * @param writer - JsonWriter for write
     * @param value - class to serialize
     *
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Home) = with(writer) {
        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        name("stat")
        TypenameFragmentAdapter.obj(true).nullable().toJson(this, customScalarAdapters, value.stat)
        name("team")
        TypenameFragmentsAdapter.obj(true).nullable().toJson(
            this,
            customScalarAdapters,
            value.team,
        )
        // Called without name(), so LineupAdapter's fields join the same object after team.
        LineupAdapter.toJson(this, customScalarAdapters, value.matchSquadTeamFragment)
    }
}
