/*
 * Converts the stat wrapper of the player injuries query to and from JSON. Its one key, football,
 * is a nested object handled by StatPlayerDataAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object FootballWrapperAdapter5 : Adapter<GetPlayerInjuriesQuery.Stat> {
    private val rootKeys: List<String> = listOf("football")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInjuriesQuery.Stat {
        var football: GetPlayerInjuriesQuery.Football? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                // The nested object is read unbuffered and in one pass. Any key besides football
                // is skipped by the reader.
                0 -> football = StatPlayerDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A JSON object without football makes missingField throw here instead of producing a Stat
        // with no data.
        return GetPlayerInjuriesQuery.Stat(
            football = football ?: missingField(reader, "football")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInjuriesQuery.Stat) {
        writer.name("football")
        StatPlayerDataAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
