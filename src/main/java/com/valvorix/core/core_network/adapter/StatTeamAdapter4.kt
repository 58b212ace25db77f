/*
 * Converts a JSON object with an optional "stat_team" object into Football and back, with the
 * nested part handled by SeasonsAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery.Football
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery.Stat_team

object StatTeamAdapter4 : Adapter<Football> {
    private val RESPONSE_NAMES = listOf("stat_team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var stat_team: Stat_team? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before SeasonsAdapter2 reads it, which lets
                // that adapter rewind; nullable turns a JSON null into a null stat_team.
                0 -> stat_team = SeasonsAdapter2.obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No missingField check comes before this: an absent key simply leaves stat_team null.
        return Football(
            stat_team = stat_team
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football
    ) {
        writer.name("stat_team")
        // Uses the same wrapper chain as fromJson, so both directions agree on the format.
        SeasonsAdapter2.obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.stat_team)
    }
}
