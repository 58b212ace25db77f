/*
 * Maps a main photo, which holds only a webp value, to and from NewsContentFeedFragment.MainPhoto.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebpImageAdapter2 : Adapter<NewsContentFeedFragment.MainPhoto> {
    private val RESPONSE_NAMES = listOf("webp")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFeedFragment.MainPhoto {
        var webp: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter keeps webp as whatever JSON value it is, such as a string, number,
                // map or list, with no fixed type.
                0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing webp key leaves webp null and throws through missingField, so every MainPhoto
        // built here holds a value.
        return NewsContentFeedFragment.MainPhoto(
            webp = webp ?: missingField(reader, "webp")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFeedFragment.MainPhoto) {
        writer.name("webp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
    }
}
