/*
 * Converts GetTeamRosterYearsQuery.TeamRosterYearsData to and from JSON, where the single required
 * field, stat, is a nested object handled by FootballAdapter3 through an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

object TeamRosterYearsAdapter : Adapter<GetTeamRosterYearsQuery.TeamRosterYearsData> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRosterYearsQuery.TeamRosterYearsData {
        var _stat: GetTeamRosterYearsQuery.TeamRosterYearsStat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() supplies the begin and end of the stat object, so FootballAdapter3 reads
                // only its fields.
                0 -> _stat = FootballAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without stat ends in missingField, which throws rather than returning data
        // with no stat.
        return GetTeamRosterYearsQuery.TeamRosterYearsData(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRosterYearsQuery.TeamRosterYearsData) {
        writer.name("stat")
        // The same obj() wrapper writes the braces of stat around the fields FootballAdapter3
        // emits.
        FootballAdapter3.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
