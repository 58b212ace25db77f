/*
 * Parses and serializes the top-level Data of MultipleTagNewsFeedQuery, whose only field
 * newsQueries is a required object handled by FeedAdapter11.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MultipleTagNewsFeedQuery

object NewsQueriesDataAdapter : Adapter<MultipleTagNewsFeedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MultipleTagNewsFeedQuery.Data {
        var newsQueries: MultipleTagNewsFeedQuery.NewsQueries? = null
        // Loops until selectName reports -1 because no listed key remains. Each match hands the
        // nested object to FeedAdapter11 through obj(), which consumes its braces.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            newsQueries = FeedAdapter11.obj().fromJson(reader, customScalarAdapters)
        }
        // A response without newsQueries ends with an exception here instead of an empty Data.
        if (newsQueries == null) missingField(reader, "newsQueries")
        return MultipleTagNewsFeedQuery.Data(newsQueries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MultipleTagNewsFeedQuery.Data) {
        writer.name("newsQueries")
        FeedAdapter11.obj().toJson(writer, customScalarAdapters, value.newsQueries)
    }

    private val RESPONSE_NAMES = listOf("newsQueries")
}
