/*
 * Parses and writes the EditText2 of EditCommentMutation as an object with one required id string;
 * any index from selectName other than 0 ends the read loop.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.EditCommentMutation.EditText2

object IdValueAdapter : Adapter<EditText2> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditText2 {
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends without index 0 being seen, id is still null and missingField throws,
        // naming id in the error.
        if (id == null) {
            missingField(reader, "id")
        }
        return EditText2(
        id = id
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditText2) {
        // toJson writes only the field, with no beginObject or endObject, so the caller must
        // already have opened the surrounding object, as obj() does for the other adapters here.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
