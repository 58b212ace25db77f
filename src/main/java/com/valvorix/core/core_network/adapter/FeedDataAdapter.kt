/*
 * Maps the comments query's top-level object to CommentsQueries, which has one nullable feed field
 * parsed by TypenameFragmentFeedAdapter. The feed object is wrapped with obj(true), which buffers
 * it. The inner adapter can then rewind and read the same object more than once, for example a
 * __typename pass followed by a fragment pass.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CommentListThreadQuery

object FeedDataAdapter : Adapter<CommentListThreadQuery.CommentsQueries> {

    private val RESPONSE_NAMES = listOf(
        "feed"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentListThreadQuery.CommentsQueries {
        var _feed: CommentListThreadQuery.Feed? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _feed = TypenameFragmentFeedAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing or null feed yields feed = null rather than an error.
        return CommentListThreadQuery.CommentsQueries(
            feed = _feed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentListThreadQuery.CommentsQueries) {
        writer.name("feed")
        TypenameFragmentFeedAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.feed)
    }
}
