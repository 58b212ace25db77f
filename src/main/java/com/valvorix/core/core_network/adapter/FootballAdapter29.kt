/*
 * Parses and writes a team's stat wrapper for GetTeamPopularLineupQuery. The contents of football
 * go to TeamStatsAdapter2, wrapped by obj(), which handles the surrounding object. Reading loops
 * over keys until selectName returns something outside RESPONSE_NAMES, then checks that football
 * was seen.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamPopularLineupQuery

/**
 * Maps GetTeamPopularLineupQuery.Stat, whose single football field is required.
 */
object FootballAdapter29 : Adapter<GetTeamPopularLineupQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamPopularLineupQuery.Stat {
        var football: GetTeamPopularLineupQuery.Football? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = TeamStatsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null here means the key was absent, and missingField throws instead of building a Stat
        // with no football.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetTeamPopularLineupQuery.Stat(
            football = football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamPopularLineupQuery.Stat) {
        // Output mirrors the input shape: one key holding one nested object.
        writer.name("football")
        TeamStatsAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
