/*
 * Maps PlayerIdFragment.Player1, whose only field is a non-null id string, to and from JSON.
 * toJson writes the id under its name, and fromJson collects it from the object's keys before
 * building the model.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter8 : Adapter<PlayerIdFragment.Player1> {
    private val RESPONSE_NAMES = listOf("id")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerIdFragment.Player1) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdFragment.Player1 {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The id is required, so if the loop ended without reading it, missingField is called with
        // the reader instead of a Player1 being built with a null id.
        return PlayerIdFragment.Player1(
            id = id ?: missingField(reader, "id")
        )
    }
}
