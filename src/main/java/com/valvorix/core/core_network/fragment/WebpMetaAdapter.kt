/*
 * Converts NewsContentFragment.MainPhoto to and from JSON with an untyped "webp" value and an
 * optional "meta" object. webp passes through AnyAdapter, so whatever JSON shape arrives is kept
 * as a generic value, and meta is decoded by SizeAdapter when present. Only webp is enforced,
 * through missingField after the key loop.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object WebpMetaAdapter : Adapter<NewsContentFragment.MainPhoto> {
    private val RESPONSE_KEYS = listOf("webp", "meta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment.MainPhoto {
        var webp: Any? = null
        var meta: Meta? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // AnyAdapter returns a plain Kotlin value for the JSON at this key, such as a
                // String, a map or a list.
                0 -> webp = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> meta = NullableAdapter(SizeAdapter.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (webp == null) {
            missingField(reader, "webp")
        }

        return NewsContentFragment.MainPhoto(
            webp = webp,
            meta = meta,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment.MainPhoto) {
        writer.name("webp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.webp)
        // A null meta is written as a JSON null under "meta".
        writer.name("meta")
        NullableAdapter(SizeAdapter.obj()).toJson(writer, customScalarAdapters, value.meta)
    }
}
