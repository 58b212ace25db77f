/*
 * Wraps an untyped "webp" value in a WebpImage, reading and writing it with AnyAdapter, so any
 * JSON value shape under that key is accepted without conversion to a specific type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebpImageAdapter : Adapter<ImageQueries.WebpImage> {
    private val RESPONSE_NAMES = listOf("webp")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.WebpImage {
        var webp: Any? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent "webp" key leaves the value null and missingField throws, so a WebpImage is
        // never built without it.
        if (webp == null) {
            missingField(reader, "webp")
        }
        return ImageQueries.WebpImage(
            webp = webp
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.WebpImage
    ) {
        // The value is written under the same key fromJson reads, keeping a round trip symmetric.
        writer.name("webp")
        AnyAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.webp
        )
    }
}
