/*
 * Converts GetTeamTypeQuery.Football, which holds an optional "stat_team" object decoded by
 * EntityTypeAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTypeQuery

internal object StatTeamAdapter8 : Adapter<GetTeamTypeQuery.Football> {
    private val RESPONSE_KEYS = listOf<String>(
        "stat_team"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTypeQuery.Football {
        // The Kotlin name statTeam corresponds to the JSON key "stat_team" in RESPONSE_KEYS.
        var statTeam: GetTeamTypeQuery.StatTeam? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() enters the nested object before EntityTypeAdapter reads its fields, and
                // nullable() allows a JSON null team.
                0 -> statTeam = EntityTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no missingField check, so an absent key leaves statTeam null.
        return GetTeamTypeQuery.Football(
            statTeam = statTeam
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTypeQuery.Football) {
        writer.name("stat_team")
        // A null statTeam is written as JSON null under "stat_team".
        EntityTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
    }
}
