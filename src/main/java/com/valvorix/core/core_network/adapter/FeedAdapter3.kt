/*
 * Converts the news object of the team-tag feed query to and from JSON, with one required field,
 * feed, which ActionFragmentWrapperAdapter reads and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery

object FeedAdapter3 : Adapter<FootballTeamTagNewsFeedQuery.News> {

    private val fieldNames = listOf("feed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballTeamTagNewsFeedQuery.News {
        var feed: FootballTeamTagNewsFeedQuery.Feed? = null

        while (reader.selectName(fieldNames) == 0) {
            // obj(true) buffers the nested feed object, so the inner adapter may rewind and read
            // it again.
            feed = ActionFragmentWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        }

        // missingField throws, so a response without feed fails here instead of producing a News
        // with no feed.
        if (feed == null) {
            missingField(reader, "feed")
        }

        return FootballTeamTagNewsFeedQuery.News(
            feed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballTeamTagNewsFeedQuery.News) {
        writer.name("feed")
        ActionFragmentWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.feed)
    }
}
