/*
 * Converts a query's top-level data object, whose only field "stat" is required, to
 * GetPlayerPositionsQuery.Data and back. The nested object goes through FootballAdapter wrapped by
 * obj(), which handles its braces without buffering, so FootballAdapter reads it in a single pass.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerPositionsQuery

object StatAdapter29 : Adapter<com.valvorix.core.core_network.GetPlayerPositionsQuery.Data> {

    private val RESPONSE_NAMES = listOf<String>(
                    "stat",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetPlayerPositionsQuery.Data {
        var stat: GetPlayerPositionsQuery.Stat? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> stat = FootballAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "stat" key throws through missingField. When the key is present, stat is
        // smart-cast to non-null for the constructor.
        if (stat == null) missingField(reader, "stat");return GetPlayerPositionsQuery.Data(
                stat = stat
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetPlayerPositionsQuery.Data,
    ) {

        writer.name("stat")
            // value.stat is written as a nested object under the "stat" name, with obj() supplying
            // its braces.
            FootballAdapter.obj().toJson(writer, customScalarAdapters, value.stat)

    }
}
