/*
 * Handles the stat wrapper for GetTeammatesQuery, with nested content parsed by
 * StatFootballAdapter. The key loop stores football when selectName returns 0 and stops on any
 * other result. The absence check comes after the loop.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

/**
 * Maps GetTeammatesQuery.Stat, whose football field is required.
 */
object FootballEntryAdapter : Adapter<GetTeammatesQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.Stat {
        var football: GetTeammatesQuery.Football? = null
        loop@ while (true) {
            // obj() expects a JSON object at this key. StatFootballAdapter reads only the fields
            // inside it.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatFootballAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the football key never appeared, missingField throws and no Stat is built.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetTeammatesQuery.Stat(
            football = football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeammatesQuery.Stat) {
        writer.name("football")
        StatFootballAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
