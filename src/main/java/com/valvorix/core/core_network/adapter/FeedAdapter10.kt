/*
 * Converts the feed wrapper of PostsFeedQuery between JSON and PostQueries by reading and writing
 * one optional field, feed, whose object TypenameProfileFragmentAdapter handles. A missing or null
 * feed gives a null property, not an error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedQuery

object FeedAdapter10 : Adapter<PostsFeedQuery.PostQueries> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedQuery.PostQueries {
        var feed: PostsFeedQuery.Feed? = null
        loop@ while (true) {
            // selectName returns 0 for the feed key. Any other result ends the loop, and the
            // object is treated as finished.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before it is passed to
                // TypenameProfileFragmentAdapter. nullable() maps a JSON null to a null feed.
                0 -> feed = TypenameProfileFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PostsFeedQuery.PostQueries(
            feed = feed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsFeedQuery.PostQueries) {
        // The feed key is always written, as an explicit JSON null when the value is null.
        writer.name("feed")
        TypenameProfileFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }
}
