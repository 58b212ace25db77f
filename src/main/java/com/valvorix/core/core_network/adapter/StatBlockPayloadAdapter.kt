/*
 * Maps the top-level data of the team top-players stats query to and from
 * GetTeamTopPlayersStatsQuery.Data, whose single required field stat is a nested object handled by
 * FootballAdapter10.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

object StatBlockPayloadAdapter : Adapter<GetTeamTopPlayersStatsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamTopPlayersStatsQuery.Data {
        var _stat: GetTeamTopPlayersStatsQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A stat key that appears twice leaves the later value.
                0 -> _stat = FootballAdapter10.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If stat never appeared, missingField ends the read rather than returning Data with no
        // stat.
        return GetTeamTopPlayersStatsQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTopPlayersStatsQuery.Data
    ) {
        // Only the stat pair is written; the enclosing braces must already be open on the writer.
        writer.name("stat")
        FootballAdapter10.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_KEYS = listOf("stat")
}
