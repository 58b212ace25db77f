/*
 * Maps a JSON object holding a required "football" object onto Stat, handing the nested object to
 * StatPlayerAdapter2 in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersCareerQuery.Football
import com.valvorix.core.core_network.GetPlayersCareerQuery.Stat

object FootballAdapter5 : Adapter<Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var football: Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable wrapper here, so the nested value is read as a plain
                // object.
                0 -> football = StatPlayerAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when "football" never arrived, so the non-null Stat constructor
        // below only ever receives a value.
        football ?: missingField(reader, "football")

        return Stat(
            football = football
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Stat
    ) {
        writer.name("football")
        // Written without a nullable wrapper, matching the non-null type of value.football.
        StatPlayerAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
