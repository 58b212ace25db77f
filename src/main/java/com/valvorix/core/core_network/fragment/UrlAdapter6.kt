/*
 * Converts BestPostsTagsFragment.MainLogo to and from an object whose single required key, "url",
 * holds an untyped value.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlAdapter6 : Adapter<BestPostsTagsFragment.MainLogo> {

    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            BestPostsTagsFragment.MainLogo {
        var url: Any? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter accepts any JSON value and returns the matching Kotlin value, for
                // example a map for an object. Code using url has to check its type.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the "url" key never appears, url stays null and missingField throws.
        return BestPostsTagsFragment.MainLogo(
                url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: BestPostsTagsFragment.MainLogo
    ) {
        writer.name("url")
        // AnyAdapter writes back whatever kind of value it holds, so a url read as a map is
        // written as an object.
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
