/*
 * Converts the tag posts query's PostQueries object in both directions; its one field, feed, is
 * handed to TypedFragmentAdapter7.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagPostsQuery.Feed
import com.valvorix.core.core_network.TagPostsQuery.PostQueries

object FeedAdapter9 : Adapter<PostQueries> {

    private val RESPONSE_NAMES = listOf("feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostQueries {
        var feed: Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole feed object before TypedFragmentAdapter7 reads it,
                // so that adapter can take the object's fields in any order; nullable() maps JSON
                // null to a null feed.
                0 -> feed =
                    TypedFragmentAdapter7.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent feed key and a null one both give feed = null; nothing is thrown.
        return PostQueries(
            feed = feed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostQueries) {
        writer.name("feed")
        TypedFragmentAdapter7.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }
}
