/*
 * Converts a JSON object with id, name and an optional tag into a Promotion and back. id and name
 * are plain strings and must be present. tag is a nested object read by ReferenceIdAdapter through
 * obj().nullable(), so a JSON null gives a null tag. Fields are read in any order and written as
 * id, name, tag.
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
import com.valvorix.core.core_network.fragment.PromotionFragment.Promotion

object TagFragmentAdapter2 : Adapter<Promotion> {

    private val RESPONSE_KEYS = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Promotion {
        var id: String? = null
        var name: String? = null
        var tag: TournamentInformationWidgetFragment.Tag4? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // tag has no presence check below, so a missing tag key also leaves it null.
                2 -> tag = ReferenceIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks are separate ifs, but missingField throws, so when id and name are both
        // absent only id is reported.
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        // After both checks, id and name are non-null, while tag may still be null.
        return Promotion(id = id, name = name, tag = tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Promotion
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        ReferenceIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
