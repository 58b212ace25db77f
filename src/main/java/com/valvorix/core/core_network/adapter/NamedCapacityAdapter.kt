/*
 * Converts between JSON and NamedCapacity, which has four fields: three are required and tag is
 * optional. fromJson uses the index that selectName returns into FIELD_NAMES to decide which
 * adapter decodes each value, then checks the required fields. toJson writes all four keys in
 * FIELD_NAMES order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.NamedCapacity
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.TagInfo

object NamedCapacityAdapter : Adapter<NamedCapacity> {

    /**
     * The position of each name here is the index matched by the when branches in fromJson, so
     * reordering this list without renumbering those branches would store values in the wrong
     * variables.
     */
    private val FIELD_NAMES = listOf("id", "name", "capacity", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedCapacity {
        var id: String? = null
        var name: String? = null
        var capacity: Int? = null
        var tag: TagInfo? = null

        // Each matched key overwrites its variable. If a key repeated in the input, the last value
        // read would win.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> capacity = IntAdapter.fromJson(reader, customScalarAdapters)
                // tag alone is wrapped in nullable(), so a JSON null or a missing key both leave
                // tag null.
                3 -> tag = IdTitleAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The required fields are checked in declaration order. For example, with input
        // {"id":"a","name":"b","tag":null}, the id and name checks pass and missingField throws
        // for "capacity". If both id and capacity were missing, only id would be reported.
        return NamedCapacity(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            capacity = capacity ?: missingField(reader, "capacity"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedCapacity) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("capacity")
        IntAdapter.toJson(writer, customScalarAdapters, value.capacity)

        writer.name("tag")
        // tag is written as a JSON null when it is absent.
        IdTitleAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
