/*
 * Converts between JSON and the GetTeamIconQuery Football object, whose single field statTeam is
 * optional. The JSON key is "stat_team" and the Kotlin property is statTeam. Both directions go
 * through LogoAdapter, wrapped by obj() and nullable().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamIconQuery.Football
import com.valvorix.core.core_network.GetTeamIconQuery.StatTeam

object StatTeamAdapter7 : Adapter<Football> {
    private val FIELD_NAMES = listOf("stat_team")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var statTeam: StatTeam? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() accepts a JSON null, and a missing key also leaves statTeam null, so
                // neither case raises an error.
                0 -> statTeam = LogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Football(
            statTeam = statTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Football) {
        writer.name("stat_team")
        // The key is always written, as a JSON null when statTeam is null.
        LogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }
}
