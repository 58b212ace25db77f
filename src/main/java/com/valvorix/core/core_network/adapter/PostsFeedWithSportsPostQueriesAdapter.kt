/*
 * Reads and writes the postQueries object of the sports posts feed response. Its only field is a
 * nullable feed, which is handed to PostsFeedWithSportsFeedAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsFeedWithSportsQuery

object PostsFeedWithSportsPostQueriesAdapter : Adapter<PostsFeedWithSportsQuery.PostQueries> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedWithSportsQuery.PostQueries {
        var _feed: PostsFeedWithSportsQuery.Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the feed object so its adapter can rewind within it, and
                // nullable() turns a JSON null into a null feed.
                0 -> _feed = PostsFeedWithSportsFeedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here: a missing or null feed gives a PostQueries whose
        // feed is null, and callers have to handle that.
        return PostsFeedWithSportsQuery.PostQueries(
            feed = _feed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsFeedWithSportsQuery.PostQueries) {
        writer.name("feed")
        PostsFeedWithSportsFeedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }
}
