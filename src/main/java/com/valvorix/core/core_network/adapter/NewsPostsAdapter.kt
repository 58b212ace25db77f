/*
 * Decodes and encodes the top-level Data of the main-feed first-load query, which holds two
 * required nested objects. news goes through FeedAdapter6 and posts through SuperTopPostsAdapter,
 * each wrapped with obj() so the nested braces are handled for it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MainFeedFirstLoadQuery

object NewsPostsAdapter : Adapter<MainFeedFirstLoadQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadQuery.Data {
        var news: MainFeedFirstLoadQuery.News? = null
        var posts: MainFeedFirstLoadQuery.Posts? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The branch taken follows the key's index in RESPONSE_NAMES: 0 for news, 1 for
                // posts.
                0 -> news = FeedAdapter6.obj().fromJson(reader, customScalarAdapters)
                1 -> posts = SuperTopPostsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key was never seen, missingField throws, so a response with news but no posts
        // yields no Data at all.
        return MainFeedFirstLoadQuery.Data(
            news = news ?: missingField(reader, "news"),
            posts = posts ?: missingField(reader, "posts"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadQuery.Data) {
        // Each name is written before its obj()-wrapped value, so news and posts come out as
        // nested objects in that fixed order.
        writer.name("news")
        FeedAdapter6.obj().toJson(writer, customScalarAdapters, value.news)
        writer.name("posts")
        SuperTopPostsAdapter.obj().toJson(writer, customScalarAdapters, value.posts)
    }

    private val RESPONSE_NAMES = listOf("news", "posts")
}
