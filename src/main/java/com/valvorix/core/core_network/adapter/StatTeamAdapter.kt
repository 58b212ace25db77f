/*
 * Converts the football object of the team roster years query, whose only key, stat_team, is
 * optional and delegated to RosterYearsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

internal object StatTeamAdapter : Adapter<GetTeamRosterYearsQuery.TeamRosterYearsFootball> {
    val RESPONSE_NAMES: List<String> = listOf("stat_team")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamRosterYearsQuery.TeamRosterYearsFootball {
        // statTeam stays null when stat_team is absent. Unlike the adapters with required fields,
        // there is no missingField check here, so an empty object gives
        // TeamRosterYearsFootball(statTeam = null).
        var statTeam: GetTeamRosterYearsQuery.StatTeam? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns an explicit JSON null into null before RosterYearsAdapter would
                // see it.
                0 -> statTeam = RosterYearsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamRosterYearsQuery.TeamRosterYearsFootball(statTeam = statTeam)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamRosterYearsQuery.TeamRosterYearsFootball,
    ) {
        writer.name("stat_team")
        // A null statTeam is still written, as stat_team set to a JSON null.
        RosterYearsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }
}
