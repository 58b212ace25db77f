/*
 * Converts CareerTransfer.TaggedItem to and from a JSON object with required "id" and "name"
 * strings and an optional nested "tag" object. Keys may arrive in any order, and the required
 * fields are checked only after the loop ends; a missing id or name makes missingField throw.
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

object IdNameTagAdapter3 : Adapter<CareerTransfer.TaggedItem> {
    private val RESPONSE_KEYS = listOf("id", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.TaggedItem {
        var id: String? = null
        var name: String? = null
        var tag: CareerTransfer.Tag? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) requests the buffered object wrapper around TypenameAdapter6, and
                // nullable() turns a JSON null into a null tag; an absent "tag" key also leaves
                // tag null.
                2 -> tag = TypenameAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CareerTransfer.TaggedItem(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.TaggedItem) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // A null tag is still written, as an explicit JSON null under "tag".
        TypenameAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
