/*
 * Reads and writes the single feedPopular key of a Posts object, passing the value to
 * TypenameAndFragmentAdapter4 through a buffered, nullable object wrapper. fromJson never opens or
 * closes an object itself, so the reader must already be inside the enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedPopularQuery

internal object FeedPopularAdapter : Adapter<PostsFeedPopularQuery.Posts> {

    private val RESPONSE_NAMES = listOf("feedPopular")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostsFeedPopularQuery.Posts {
        // This stays null when the key is absent or its value is JSON null. Both cases give a
        // Posts without feedPopular instead of an error.
        var feedPopular: PostsFeedPopularQuery.FeedPopular? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole feedPopular object before TypenameAndFragmentAdapter4 reads
                // it, so that adapter may rewind over it.
                0 -> feedPopular = TypenameAndFragmentAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PostsFeedPopularQuery.Posts(
            feedPopular = feedPopular
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsFeedPopularQuery.Posts
    ) {
        // The key is always written, with a null value when value.feedPopular is null.
        writer.name("feedPopular")
        TypenameAndFragmentAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.feedPopular)
    }
}
