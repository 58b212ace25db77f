/*
 * Converts TagFragment.Tag1 to and from Apollo JSON, where the only field read is a required
 * string id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter4 : Adapter<TagFragment.Tag1> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TagFragment.Tag1 {
        var id: String? = null

        // The loop runs until selectName gives a result other than 0, so a repeated id keeps the
        // last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without id fails here instead of producing a Tag1 with a null id.
        if (id == null) {
            missingField(reader, "id")
        }

        return TagFragment.Tag1(id = id)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagFragment.Tag1
    ) {
        // Only the name and value are written, and this method does not begin or end an object
        // itself.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
