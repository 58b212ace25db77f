/*
 * Reads and writes the top-level data of MainFeedFirstLoadWithSportsQuery, which is made of three
 * required objects: news, posts and sports. fromJson sends each key, by its index in
 * RESPONSE_KEYS, to the matching nested adapter, and fails if any of the three keys was not seen.
 * writeSections writes the three objects back in the same fixed order with the same adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery

object SectionsDataAdapter : Adapter<MainFeedFirstLoadWithSportsQuery.Data> {
    private val RESPONSE_KEYS = listOf("news", "posts", "sports")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFeedFirstLoadWithSportsQuery.Data {
        var news: MainFeedFirstLoadWithSportsQuery.News? = null
        var posts: MainFeedFirstLoadWithSportsQuery.Posts? = null
        var sports: MainFeedFirstLoadWithSportsQuery.Sports2? = null
        // Index 0 maps to news, 1 to posts and 2 to sports, so the order of RESPONSE_KEYS must
        // match these branches.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> news = FeedDataAdapter2.obj().fromJson(reader, customScalarAdapters)
                1 -> posts = SuperTopPostsAdapter2.obj().fromJson(reader, customScalarAdapters)
                // obj(true) is Apollo's buffered object wrapper, which reads the whole object
                // first so that an inner adapter can rewind over it. writeSections uses the same
                // flag for sports.
                2 -> sports = TypedFragmentAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each missing key fails on its own, checked in the order news, posts, sports.
        if (news == null) {
            missingField(reader, "news")
        }
        if (posts == null) {
            missingField(reader, "posts")
        }
        if (sports == null) {
            missingField(reader, "sports")
        }
        return MainFeedFirstLoadWithSportsQuery.Data(
            news = news,
            posts = posts,
            sports = sports
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadWithSportsQuery.Data) {
        writeSections(writer, customScalarAdapters, value)
    }

    fun writeSections(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFeedFirstLoadWithSportsQuery.Data) {
        writer.name("news")
        FeedDataAdapter2.obj().toJson(writer, customScalarAdapters, value.news)
        writer.name("posts")
        SuperTopPostsAdapter2.obj().toJson(writer, customScalarAdapters, value.posts)
        writer.name("sports")
        TypedFragmentAdapter5.obj(true).toJson(writer, customScalarAdapters, value.sports)
    }
}
