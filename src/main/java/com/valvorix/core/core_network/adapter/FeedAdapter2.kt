/*
 * Converts the feed wrapper of NewsAndSportsQuery to and from JSON. Its only field, feed, is
 * required and is parsed and written by TypenameFragmentAdapter4.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsAndSportsQuery

/**
 * feed is required. TypenameFragmentAdapter4 is wrapped with obj(true), so it receives a buffered reader
 * that it can rewind.
 */
object FeedAdapter2 : Adapter<NewsAndSportsQuery.NewsQueriesField> {

    private val RESPONSE_NAMES = listOf("feed")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NewsAndSportsQuery.NewsQueriesField {
        var feed: NewsAndSportsQuery.FeedItem? = null

        // Any result other than 0 ends the loop; the feed value is read only when the name
        // matches.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole feed object before TypenameFragmentAdapter4 reads
                // it, so that adapter may rewind and read the same object more than once.
                0 -> feed = TypenameFragmentAdapter4.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If no feed field was read, missingField throws rather than building a value with a null
        // feed.
        return NewsAndSportsQuery.NewsQueriesField(
            feed = feed ?: missingField(reader, "feed")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsAndSportsQuery.NewsQueriesField
    ) {
        writer.name("feed")
        TypenameFragmentAdapter4.obj(true).toJson(writer, customScalarAdapters, value.feed)
    }
}
