/*
 * Parses and writes the top-level Data of PostsFeedPopularQuery. Data holds one required field,
 * posts, read as a nested object through FeedPopularAdapter. fromJson loops over matching names
 * and then requires that posts appeared, and toJson writes the field with the same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedPopularQuery

public object PostsAdapter : Adapter<PostsFeedPopularQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("posts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedPopularQuery.Data {
        var posts: PostsFeedPopularQuery.Posts? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> posts = FeedPopularAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If posts never appeared, missingField throws, so Data is never built without a posts
        // object.
        return PostsFeedPopularQuery.Data(
            posts = posts ?: missingField(reader, "posts")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsFeedPopularQuery.Data
    ) {
        writer.name("posts")
        FeedPopularAdapter.obj().toJson(writer, customScalarAdapters, value.posts)
    }
}
