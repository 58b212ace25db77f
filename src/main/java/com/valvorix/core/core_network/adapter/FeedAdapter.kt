/*
 * Parses and writes the NewsQueries object, whose single required feed field is handed to
 * TypenameNewsMainFeedAdapter. The nested object is read with buffering through obj(true), so that
 * adapter can rewind over it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballNewsFeedQuery.Feed
import com.valvorix.core.core_network.FootballNewsFeedQuery.NewsQueries

object FeedAdapter : com.apollographql.apollo.api.Adapter<NewsQueries> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): NewsQueries {
        var feed: Feed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feed = TypenameNewsMainFeedAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response without feed fails here rather than building
        // NewsQueries with a null.
        if (feed == null) {
            missingField(reader, "feed")
        }
        return NewsQueries(
            feed = feed
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: NewsQueries) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Emits only the name and the nested object; the caller owns the enclosing braces.
     */
    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: NewsQueries) {
        writer.name("feed")
        TypenameNewsMainFeedAdapter.obj(true).toJson(writer, customScalarAdapters, value.feed)
    }

    private val RESPONSE_NAMES: List<String> = listOf("feed")
}
