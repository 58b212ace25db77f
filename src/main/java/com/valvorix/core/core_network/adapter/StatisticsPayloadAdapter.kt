/*
 * Maps the top-level data of the team seasons-and-tournaments query to and from
 * GetTeamSeasonsAndTournamentsQuery.Data, delegating its single required stat object to
 * FootballAdapter7.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery

object StatisticsPayloadAdapter : Adapter<GetTeamSeasonsAndTournamentsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamSeasonsAndTournamentsQuery.Data {
        // Null until the stat key is read; a null left after the loop means the response had no
        // stat.
        var _stat: GetTeamSeasonsAndTournamentsQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _stat = FootballAdapter7.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField here makes a missing stat a parse failure, never a Data with an empty
        // field.
        return GetTeamSeasonsAndTournamentsQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsAndTournamentsQuery.Data
    ) {
        writer.name("stat")
        // Writes stat as a nested object into the object the caller already opened.
        FootballAdapter7.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_KEYS = listOf("stat")
}
