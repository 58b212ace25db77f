/*
 * Maps the tournament-tag extra object of IdSourceData to JSON and back. Its one field,
 * "interfaceTitle", is optional. The value is read and written through DefaultValueAdapter11,
 * wrapped in obj() for the nested object and in nullable() for a JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

object InterfaceTitleAdapter3 : Adapter<IdSourceData.OnTagTournamentExtra> {
    private val RESPONSE_NAMES = listOf("interfaceTitle")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdSourceData.OnTagTournamentExtra {
        var interfaceTitle: IdSourceData.InterfaceTitle? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // nullable() lets an explicit JSON null yield null instead of failing inside
                    // the object adapter.
                    interfaceTitle = DefaultValueAdapter11.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        // There is no missingField check here: if "interfaceTitle" is absent or null, the result
        // simply carries null.
        return IdSourceData.OnTagTournamentExtra(
            interfaceTitle = interfaceTitle,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.OnTagTournamentExtra,
    ) {
        writer.name("interfaceTitle")
        // A null interfaceTitle is written as an explicit "interfaceTitle": null rather than left
        // out.
        DefaultValueAdapter11.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
    }
}
