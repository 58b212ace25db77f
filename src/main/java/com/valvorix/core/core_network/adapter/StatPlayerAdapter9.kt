/*
 * Converts the football object of GetPlayerPositionsQuery, whose only field is an optional stat
 * player, between JSON and GetPlayerPositionsQuery.Football.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerPositionsQuery

object StatPlayerAdapter9 : Adapter<GetPlayerPositionsQuery.Football> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerPositionsQuery.Football {
        var statPlayer: GetPlayerPositionsQuery.StatPlayer? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The JSON key is stat_player, not the Kotlin name statPlayer. obj(true) requests
                // a buffered read of that object, and nullable() turns JSON null into null.
                0 -> statPlayer = TypeAndTypenameAdapter.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here. An absent stat_player key and an explicit null both
        // yield statPlayer = null.
        return GetPlayerPositionsQuery.Football(
            statPlayer = statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerPositionsQuery.Football) {
        writer.name("stat_player")
        TypeAndTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }

    private val RESPONSE_NAMES: List<String> = listOf("stat_player")
}
