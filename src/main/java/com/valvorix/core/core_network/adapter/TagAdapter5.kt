/*
 * Converts the Captain of GetTeamLineUpQuery between JSON and its model; its only field, tag, is
 * an optional nested object parsed and written by IdAdapter3.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

object TagAdapter5 : Adapter<GetTeamLineUpQuery.Captain> {
    private val FIELD_NAMES = listOf("tag")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Captain) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.Captain {
        var tag: GetTeamLineUpQuery.Tag? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() lets a JSON null through as a null tag, and obj() reads a non-null
                // tag as a nested object.
                0 -> tag = IdAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // tag is optional, so there is no missingField check: both {} and {"tag": null} produce a
        // Captain whose tag is null.
        return GetTeamLineUpQuery.Captain(
            tag = tag
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Captain) {
        writer.name("tag")
        IdAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
