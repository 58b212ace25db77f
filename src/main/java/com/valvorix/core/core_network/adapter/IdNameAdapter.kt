/*
 * Converts a tournament entry of the match home tab query to and from JSON, with two required
 * string fields, id and name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery

object IdNameAdapter : Adapter<MatchHomeTabDataQuery.Tournament> {

    private val fieldNames = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Tournament {
        var id: String? = null
        var name: String? = null

        // The when maps each selectName index to its field, so key order in the JSON does not
        // matter. For {"name":"Cup","id":"7"} the reads go 1, then 0, and the next other result
        // breaks out.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both checks run after the loop and throw through missingField. When both fields are
        // absent, id is reported first.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        return MatchHomeTabDataQuery.Tournament(
            id,
            name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Tournament)
    {
        // Fields are written in the fixed order id, then name, whatever order they were read in.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
