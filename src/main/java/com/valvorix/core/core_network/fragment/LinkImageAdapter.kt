/*
 * Converts an image link (`href` plus a nested `image` object) between JSON and
 * `ImageLinkFragment.Link`. `fromJson` collects both fields in whatever order they arrive and then
 * requires each one. The nested image is delegated to `ImageSizeAdapter` wrapped by `obj()`, and
 * `write` reuses the same pair in the same field order, so reading and writing stay symmetric.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LinkImageAdapter : Adapter<ImageLinkFragment.Link> {
    private val FIELD_NAMES = listOf(
        "href",
        "image",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageLinkFragment.Link) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageLinkFragment.Link {
        var _href: String? = null
        var _image: BettingOddsOutcomeFragment.Image? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                // `obj()` wraps the nested adapter so that it opens and closes the inner JSON
                // object itself, while `ImageSizeAdapter` handles only its fields.
                1 -> _image = ImageSizeAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required; if either is absent, `missingField` throws before any `Link`
        // is built. For example, `{"href": "x"}` fails on `image`.
        if (_href == null) {
            missingField(reader, "href")
        }
        if (_image == null) {
            missingField(reader, "image")
        }

        return ImageLinkFragment.Link(
            href = _href,
            image = _image,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageLinkFragment.Link) {
        writer.name("href")
        StringAdapter.toJson(writer, customScalarAdapters, value.href)

        writer.name("image")
        ImageSizeAdapter.obj()
            .toJson(writer, customScalarAdapters, value.image)
    }
}
