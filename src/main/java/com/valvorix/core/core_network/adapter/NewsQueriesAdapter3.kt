/*
 * Parses and writes the top-level data of NewsFeedQuery, whose only field, newsQueries, is a
 * required object decoded by FeedAdapter13.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsFeedQuery

object NewsQueriesAdapter3 : com.apollographql.apollo.api.Adapter<NewsFeedQuery.Data> {
    private val responseNames = listOf("newsQueries")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): NewsFeedQuery.Data  {
        var newsQueries: NewsFeedQuery.NewsQueries? = null

        while (true) {
            // The loop ends on -1, which selectName returns after the last field, and unknown
            // names are skipped along the way.
            when (reader.selectName(responseNames)) {
                0 -> newsQueries = FeedAdapter13.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response lacking newsQueries makes missingField throw, so Data is never built with it
        // absent.
        return NewsFeedQuery.Data(
            newsQueries = newsQueries ?: com.apollographql.apollo.api.missingField(reader, "newsQueries")
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: NewsFeedQuery.Data) {
        writer.name("newsQueries")
        FeedAdapter13.obj().toJson(writer, customScalarAdapters, value.newsQueries)
    }
}
