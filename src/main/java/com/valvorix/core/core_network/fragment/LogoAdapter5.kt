/*
 * Converts PostContentFeedFragment.MainPhoto to and from a JSON object with one "webp" key. Its
 * value is untyped and passes through AnyAdapter both ways. Reading loops over selectName until no
 * listed key comes up, then requires webp to have been set before building MainPhoto.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LogoAdapter5 : Adapter<PostContentFeedFragment.MainPhoto> {
    private val KEY_NAMES = listOf("webp")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostContentFeedFragment.MainPhoto) {
        writer.name("webp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostContentFeedFragment.MainPhoto {
        var webp: Any? = null
        while (true) {
            // Index 0 is the position of "webp" in KEY_NAMES, and any other result ends the loop.
            when (reader.selectName(KEY_NAMES)) {
                0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (webp == null) {
            missingField(reader, "webp")
        }
        return PostContentFeedFragment.MainPhoto(
            webp = webp,
        )
    }
}
