/*
 * Converts the football object of the teammates response. It holds one nullable stat_player value,
 * which CurrentClubAdapter2 parses inside an obj() wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

/** The "football" namespace of GetTeammatesQuery: stat_player, null when no player has the id. */
object StatFootballAdapter : Adapter<GetTeammatesQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.Football {
        var statPlayer: GetTeammatesQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The JSON key is stat_player, both here and in toJson, while the model property
                // is statPlayer.
                0 -> statPlayer = CurrentClubAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This never fails on a missing key, because stat_player has no missingField check. Both
        // an absent key and a JSON null end up as a null statPlayer.
        return GetTeammatesQuery.Football(statPlayer = statPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeammatesQuery.Football) {
        writer.name("stat_player")
        CurrentClubAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }
}
