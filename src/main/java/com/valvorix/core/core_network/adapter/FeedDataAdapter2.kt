/*
 * Reads and writes the news wrapper of the main feed query, whose only key is feed. The nested
 * object is handled entirely by TypedFragmentPairAdapter, and the outer adapter only finds the key
 * and checks that it was present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery

object FeedDataAdapter2 : Adapter<MainFeedFirstLoadWithSportsQuery.News> {
    private val rootKeys: List<String> = listOf("feed")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadWithSportsQuery.News {
        var feed: MainFeedFirstLoadWithSportsQuery.Feed? = null

        while(true) {
            when (reader.selectName(rootKeys)) {
                // obj(true) buffers the nested object before handing it over. This lets a delegate
                // that rewinds the reader read the same feed object twice. toJson uses the same
                // flag so that both directions wrap the delegate alike.
                0 -> feed = TypedFragmentPairAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MainFeedFirstLoadWithSportsQuery.News(
            feed = feed ?: missingField(reader, "feed")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadWithSportsQuery.News) {
        writer.name("feed")
        TypedFragmentPairAdapter.obj(true).toJson(writer, customScalarAdapters, value.feed)
    }
}
