/*
 * Converts the NewsQueries object of a NewsFeedQuery response. Its one required field, "feed", is
 * handled by TypenameFragmentWrapperAdapter4 behind a buffered obj(true) wrapper. Reading loops
 * over the keys until none from RESPONSE_NAMES remains, and writing emits the "feed" key and
 * delegates the value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsFeedQuery

internal object FeedAdapter13 : Adapter<NewsFeedQuery.NewsQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsFeedQuery.NewsQueries {
        var feed: NewsFeedQuery.Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapper is buffered so that the inner adapter can go over the feed object
                // more than once.
                0 -> feed = TypenameFragmentWrapperAdapter4.obj(true).fromJson(
                    reader, customScalarAdapters
                )

                else -> break
            }
        }

        // An absent "feed" key raises missingField rather than producing a NewsQueries without a
        // feed.
        return NewsFeedQuery.NewsQueries(
            feed = feed ?: missingField(reader, "feed")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedQuery.NewsQueries) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("feed")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsFeedQuery.NewsQueries) {
        writer.name("feed")
        TypenameFragmentWrapperAdapter4.obj(true).toJson(
            writer, customScalarAdapters, value.feed
        )
    }
}
