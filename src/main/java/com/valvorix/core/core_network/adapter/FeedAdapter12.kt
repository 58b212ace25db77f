/*
 * Reads and writes the PostQueries result of BlogPostsFeedQuery, whose only field, feed, is handed
 * to TypenameFragmentAdapter55 in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BlogPostsFeedQuery

internal object FeedAdapter12 : Adapter<BlogPostsFeedQuery.PostQueries> {
    private val RESPONSE_NAMES = listOf("feed")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BlogPostsFeedQuery.PostQueries {
        var feed: BlogPostsFeedQuery.Feed? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            // obj(true) buffers the whole feed object before TypenameFragmentAdapter55 reads it,
            // and nullable() turns a JSON null into a null feed; an absent key also leaves feed
            // null.
            feed = TypenameFragmentAdapter55.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        }
        return BlogPostsFeedQuery.PostQueries(
            feed = feed
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlogPostsFeedQuery.PostQueries,
    ) {
        writer.name("feed")
        // Uses the same wrapper chain as fromJson, so a null feed is written as JSON null rather
        // than being left out.
        TypenameFragmentAdapter55.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.feed)
    }

}
