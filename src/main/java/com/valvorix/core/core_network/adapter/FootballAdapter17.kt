/*
 * Reads and writes the Stat object of the team-seasons query, whose single required field,
 * football, is a nested object handed to StatTeamAdapter5. Wrapping that adapter with obj() makes
 * it consume the braces of the nested object around its fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object FootballAdapter17 : Adapter<GetTeamSeasonsQuery.Stat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Stat {
        var football: GetTeamSeasonsQuery.Football? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatTeamAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the loop ends without football being read, missingField is evaluated; it returns
        // Nothing and so throws, which means a Stat with a null football is never built.
        return GetTeamSeasonsQuery.Stat(
            football = football ?: missingField(reader, "football"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Stat) {
        writer.name("football")
        // Writing goes through the same obj() wrapper, so football is emitted as its own nested
        // object, mirroring fromJson.
        StatTeamAdapter5.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_NAMES = listOf("football")
}
