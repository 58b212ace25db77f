/*
 * Converts an object with two required integers, height and width, to and from Meta; fromJson
 * expects the reader to be inside the object already, and toJson writes only the two fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SizeAdapter : Adapter<Meta> {

    private val SIZE_NAMES = listOf("height", "width")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Meta {
        var height: Int? = null
        var width: Int? = null

        // Indices follow SIZE_NAMES, so 0 is height and 1 is width; the keys may arrive in either
        // order, and the loop ends at the object's end or at an unlisted key.
        while (true) {
            when (reader.selectName(SIZE_NAMES)) {
                0 -> height = IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                1 -> width = IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        // Both fields are required: an object holding only height reaches missingField for width
        // and throws.
        return Meta(
            height = height ?: missingField(
                reader,
                "height"
            ),
            width = width ?: missingField(reader, "width")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Meta,
    ) {
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
}
