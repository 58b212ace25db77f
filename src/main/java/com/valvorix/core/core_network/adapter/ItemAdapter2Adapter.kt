/*
 * Converts a match content feed item between Apollo JSON and MatchHomeTabDataQuery.Item. fromJson
 * reads __typename, rewinds, and has NewsItemAdapter or ArticleAdapter parse the full object into
 * the fragment of the matching type; toJson mirrors it, writing __typename and then the fragments
 * that are non-null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.ArticleAdapter
import com.valvorix.core.core_network.fragment.NewsContentFeedFragment
import com.valvorix.core.core_network.fragment.NewsItemAdapter
import com.valvorix.core.core_network.fragment.PostContentFeedFragment

/**
 * An item of the match's content feed (MatchHomeTabDataQuery), either News or Post, told apart by
 * __typename. Each of these types fills its own fragment.
 */
internal object ItemAdapter2Adapter : Adapter<MatchHomeTabDataQuery.Item> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.Item
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Only set fragments are written, each after __typename; the news one goes through
        // NewsItemAdapter and the post one through ArticleAdapter, the same pair fromJson reads
        // with.
        if (value.newsContentFeedFragment != null) {
            NewsItemAdapter.toJson(
                writer,
                customScalarAdapters,
                value.newsContentFeedFragment
            )
        }
        if (value.postContentFeedFragment != null) {
            ArticleAdapter.toJson(writer, customScalarAdapters, value.postContentFeedFragment)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.Item {
        var typename: String? = null
        var newsItem: NewsContentFeedFragment? = null
        var postItem: PostContentFeedFragment? = null

        // Any index but 0 stops the loop, so a __typename placed after some other field is never
        // reached.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename throws IllegalStateException before any fragment is read.
        if (typename == null) error("__typename was not found")

        val condition0 = possibleTypes("News")
        // Matches only typename "News"; both checks always run, so for "Post" newsItem stays null,
        // and an unknown type yields an Item with typename alone.
        if (condition0.evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // Rewinding lets the fragment adapter read the object from its start, __typename and
            // all.
            reader.rewind()
            newsItem = NewsItemAdapter.fromJson(reader, customScalarAdapters)
        }

        val condition1 = possibleTypes("Post")
        if (condition1.evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            postItem = ArticleAdapter.fromJson(reader, customScalarAdapters)
        }

        // At most one fragment is set, since typename passes at most one of the two checks.
        return MatchHomeTabDataQuery.Item(
            typename = typename,
            newsContentFeedFragment = newsItem,
            postContentFeedFragment = postItem
        )
    }
}
