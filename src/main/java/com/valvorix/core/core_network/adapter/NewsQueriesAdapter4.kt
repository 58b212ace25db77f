/*
 * Reads and writes the data root of FootballNewsFeedQuery, which holds one required newsQueries
 * object parsed by FeedAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballNewsFeedQuery

object NewsQueriesAdapter4 : Adapter<FootballNewsFeedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballNewsFeedQuery.Data {
        var newsQueries: FootballNewsFeedQuery.NewsQueries? = null
        // The loop runs until selectName reports no listed field, so newsQueries may appear at any
        // position in the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> newsQueries = FeedAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without newsQueries, or with null there, throws from missingField rather than
        // producing Data.
        return FootballNewsFeedQuery.Data(
            newsQueries = newsQueries ?: missingField(reader, "newsQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FootballNewsFeedQuery.Data) {
        writer.name("newsQueries")
        FeedAdapter.obj().toJson(writer, customScalarAdapters, value.newsQueries)
    }

    private val RESPONSE_NAMES: List<String> = listOf("newsQueries")
}
