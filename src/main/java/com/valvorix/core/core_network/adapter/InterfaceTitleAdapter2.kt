/*
 * Parses and writes the OnTagTournamentExtra part of GetTeamSeasonsQuery, which holds one optional
 * nested object, interfaceTitle. fromJson collects it in a selectName loop and then builds the
 * model. write emits the same key through the same adapter chain, so both directions use the same
 * shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object InterfaceTitleAdapter2 : Adapter<GetTeamSeasonsQuery.OnTagTournamentExtra> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.OnTagTournamentExtra) = write(writer, customScalarAdapters, value)

    private val keys = listOf("interfaceTitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.OnTagTournamentExtra {
        var interfaceTitle: GetTeamSeasonsQuery.InterfaceTitle? = null
        while (true) {
            when (reader.selectName(keys)) {
                // nullable() sits outside obj(), so a JSON null becomes a null interfaceTitle
                // without DefaultValueOptionAdapter being called, and an absent key also leaves it
                // null.
                0 -> interfaceTitle = DefaultValueOptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamSeasonsQuery
            .OnTagTournamentExtra(interfaceTitle = interfaceTitle)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.OnTagTournamentExtra) {
        writer.name("interfaceTitle")
        DefaultValueOptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
    }
}
