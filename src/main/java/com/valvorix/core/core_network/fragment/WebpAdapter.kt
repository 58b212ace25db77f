/*
 * Converts a main-photo object into PostMainFeedFragment.MainPhoto and back; its only field, webp,
 * holds an untyped value. AnyAdapter reads whatever JSON shape arrives into plain Kotlin values
 * and writes them back the same way.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebpAdapter : Adapter<PostMainFeedFragment.MainPhoto> {
    private val RESPONSE_NAMES = listOf("webp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.MainPhoto {
        var webp: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() in this chain, and if webp never arrives, missingField
                // throws below.
                0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PostMainFeedFragment.MainPhoto(
            webp = webp ?: missingField(reader, "webp")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.MainPhoto) {
        writer.name("webp")
        // The value is written back in the shape it was read, so a map or list stays nested under
        // webp.
        AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
    }
}
