/*
 * Maps the TeamRosterYearsStat wrapper of GetTeamRosterYearsQuery. It holds one required object
 * field, football, which StatTeamAdapter parses and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

object FootballAdapter3 : Adapter<GetTeamRosterYearsQuery.TeamRosterYearsStat> {

    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamRosterYearsQuery.TeamRosterYearsStat {
        var football: GetTeamRosterYearsQuery.TeamRosterYearsFootball? = null

        // Names are read until the result is something other than 0. A matched football is decoded
        // as a nested object through obj(), which handles the braces around StatTeamAdapter's
        // fields.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football =
                    StatTeamAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // With no football value, missingField throws, so a returned TeamRosterYearsStat never
        // holds a null football.
        return GetTeamRosterYearsQuery.TeamRosterYearsStat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamRosterYearsQuery.TeamRosterYearsStat
    ) {
        writer.name("football")
        // Writes football as a nested object under the name set on the previous line. The name and
        // value calls must stay paired in this order.
        StatTeamAdapter.obj()
            .toJson(writer, customScalarAdapters, value.football)
    }
}
