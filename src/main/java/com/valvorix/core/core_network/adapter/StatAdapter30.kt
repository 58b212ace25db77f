/*
 * Converts the top-level data of the team roster years/seasons query. Its one required key "stat"
 * is decoded and encoded by FootballAdapter3 as a nested object via obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRosterYearsSeasonsQuery

internal object StatAdapter30: Adapter<GetTeamRosterYearsSeasonsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamRosterYearsSeasonsQuery.Data {
        val _response_names = listOf("stat")
        var _stat: GetTeamRosterYearsSeasonsQuery.Stat? = null
        while (true) {
            // 0 is "stat"; any other selectName result ends reading, and a repeated "stat"
            // replaces the earlier one.
            when (reader.selectName(_response_names)) {
                0 -> _stat = FootballAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when "stat" was never read, so Data is never built with a null stat.
        return GetTeamRosterYearsSeasonsQuery.Data(
        stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamRosterYearsSeasonsQuery.Data) {
        writer.name("stat")
        FootballAdapter3.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
