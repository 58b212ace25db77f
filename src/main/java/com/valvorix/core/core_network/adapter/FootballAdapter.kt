package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerPositionsQuery

/**
 * Stat wrapper holding one required football object, parsed by StatPlayerAdapter.
 */
internal object FootballAdapter : Adapter<GetPlayerPositionsQuery.Stat> {
    val RESPONSE_NAMES: List<String> = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerPositionsQuery.Stat {
        var football: GetPlayerPositionsQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatPlayerAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField never returns. An absent football key fails the parse instead of building a
        // Stat with a null field.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetPlayerPositionsQuery.Stat(football = football)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerPositionsQuery.Stat,
    ) {
        writer.name("football")
        StatPlayerAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
