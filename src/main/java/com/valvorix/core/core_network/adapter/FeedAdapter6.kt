/*
 * Converts between JSON and News, whose single field feed is required. fromJson reads the keys
 * listed in FIELD_NAMES, decodes the feed object through a buffered
 * TypenameWithFragmentAltAdapter, and fails if the key never appeared. toJson writes the feed back
 * through the same wrapped adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MainFeedFirstLoadQuery.News
import com.valvorix.core.core_network.MainFeedFirstLoadQuery.NewsFeed

object FeedAdapter6 : Adapter<News> {
    private val FIELD_NAMES = listOf("feed")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): News {
        var feed: NewsFeed? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // There is no nullable() wrapper here, so the value must be a JSON object rather
                // than null.
                0 -> feed = TypenameWithFragmentAltAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the loop ends without having read "feed", missingField throws, naming that field,
        // instead of building a News with no feed.
        return News(
            feed = feed ?: missingField(reader, "feed")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: News) {
        writer.name("feed")
        TypenameWithFragmentAltAdapter.obj(true).toJson(writer, customScalarAdapters, value.feed)
    }
}
