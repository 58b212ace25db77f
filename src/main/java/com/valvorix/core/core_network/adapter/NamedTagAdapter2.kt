/*
 * Converts the tournament object of the match table tab query, which has required "name" and "id"
 * strings and an optional nested "tag". fromJson fills local variables in whatever order the keys
 * arrive and then checks name before id. When both are missing, the error therefore names "name".
 * toJson writes name, id and tag in that fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object NamedTagAdapter2 : Adapter<GetMatchTableTabDataQuery.Tournament> {
    /**
     * Indices 0, 1 and 2 in the when below follow this order, so reordering the list without
     * changing the branches would swap fields.
     */
    private val RESPONSE_NAMES = listOf("name", "id", "tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchTableTabDataQuery.Tournament {
        var name: String? = null
        var id: String? = null
        var tag: GetMatchTableTabDataQuery.Tag? = null

        // Example: {"id":"5","name":"Cup"} gives index 1 and then 0, so id = "5", name = "Cup",
        // and tag stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The tag is read through IdAdapter6 as a nested object, and nullable() accepts a
                // JSON null.
                2 -> tag = IdAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing tag is allowed, but a missing name or id stops parsing with the error from
        // missingField.
        if (name == null) {
            missingField(reader, "name")
        }
        if (id == null) {
            missingField(reader, "id")
        }

        return GetMatchTableTabDataQuery.Tournament(
            name = name,
            id = id,
            tag = tag,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.Tournament,
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("tag")
        IdAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
