/*
 * Converts the stat tournament object of GetTeamRanksInTournamentQuery, which holds a required
 * name and an optional history list, to and from StatTournament. StatRankUnionAdapter decodes each
 * history entry through a buffered object wrapper. Any entry may be null, and so may the whole
 * list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery

object TeamRankAdapter : com.apollographql.apollo.api.Adapter<GetTeamRanksInTournamentQuery.StatTournament> {
    /**
     * Positions must stay in step with the when branches: 0 is name and 1 is teamRankHistory.
     */
    private val responseNames = listOf("name", "teamRankHistory")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamRanksInTournamentQuery.StatTournament  {
        var name: kotlin.String? = null
        var teamRankHistory: kotlin.collections.List<GetTeamRanksInTournamentQuery.TeamRankHistory?>? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> name = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) asks for a buffered object. The entry is read into memory first, so
                // the inner adapter can look at fields such as __typename in any order and go back
                // over the object.
                1 -> teamRankHistory = StatRankUnionAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only name is checked, and a missing teamRankHistory just stays null.
        return GetTeamRanksInTournamentQuery.StatTournament(
            name = name ?: com.apollographql.apollo.api.missingField(reader, "name"),
            teamRankHistory = teamRankHistory
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamRanksInTournamentQuery.StatTournament) {
        writer.name("name")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("teamRankHistory")
        // Writing uses the same buffered chain, so the shape written matches the shape read.
        StatRankUnionAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teamRankHistory)
    }
}
