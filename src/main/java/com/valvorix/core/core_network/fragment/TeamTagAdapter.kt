/*
 * Converts CareerTransfer.SeasonTournament to and from JSON in a single pass. id and name are
 * required strings. tag is a nested object handled by TitleExtraAdapter2 wrapped in obj() and
 * nullable(), so it is read and written as its own JSON object or as null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object TeamTagAdapter : Adapter<CareerTransfer.SeasonTournament> {

    private val RESPONSE_NAMES = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.SeasonTournament {
        var id: String? = null
        var name: String? = null
        var tag: CareerTransfer.TitleExtra? = null

        // Fields may arrive in any order because each one is matched by name; the loop ends when
        // selectName gives an index outside 0 to 2.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tag = TitleExtraAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing id or name fails through missingField, but a missing tag stays null, so
        // {"id":"1","name":"Cup"} gives tag = null.
        return CareerTransfer.SeasonTournament(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.SeasonTournament) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TitleExtraAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
