/*
 * Converts the Football part of a player career result to and from a JSON object with one optional
 * stat_player field, and hands the nested object to FieldPositionCareersGroupAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersCareerQuery

object StatPlayerAdapter2 : Adapter<GetPlayersCareerQuery.Football> {
    private val RESPONSE_NAMES_35 = listOf("stat_player")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersCareerQuery.Football {
        var statPlayer: GetPlayersCareerQuery.StatPlayer? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES_35)) {
                // The JSON name stat_player maps to statPlayer, and nullable accepts a JSON null
                // here.
                0 -> statPlayer =
                    FieldPositionCareersGroupAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so an empty object {} yields a Football whose statPlayer is null.
        return GetPlayersCareerQuery.Football(statPlayer)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersCareerQuery.Football
    ) {
        // The key is always written, with a JSON null when statPlayer is null, so the output never
        // omits it.
        writer.name("stat_player")
        FieldPositionCareersGroupAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.statPlayer
        )
    }
}
