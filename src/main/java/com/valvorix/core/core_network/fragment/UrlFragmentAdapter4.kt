/*
 * Converts ImageFragment's Url object to and from JSON. Its single url field is an untyped value
 * read and written through AnyAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object UrlFragmentAdapter4 : Adapter<ImageFragment.Url> {

    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageFragment.Url {
        var url: Any? = null

        // The unlabeled break inside when exits this while loop once selectName returns anything
        // but 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // url is required; if it was never read, missingField fails the parse.
        return ImageFragment.Url(
            url = url ?: missingField(
                reader,
                "url"
            )
        )
    }

    /**
     * Only the url field is written; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageFragment.Url) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
