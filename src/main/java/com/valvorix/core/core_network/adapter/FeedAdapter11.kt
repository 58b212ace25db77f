/*
 * Converts the "feed" part of a multiple-tag news response between JSON and a
 * MultipleTagNewsFeedQuery.NewsQueries value, and hands the nested object to
 * ContentTypenameFragmentAdapter. fromJson collects the single known key and fails if it never
 * appeared. toJson writes the same key with the same adapter chain, so written output can be read
 * back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MultipleTagNewsFeedQuery

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object FeedAdapter11 : Adapter<MultipleTagNewsFeedQuery.NewsQueries> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MultipleTagNewsFeedQuery.NewsQueries {
        var feed: MultipleTagNewsFeedQuery.Feed? = null
        // selectName returns the index of the current key in RESPONSE_NAMES. Any result other than
        // 0 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that its adapter can read it more than
                // once.
                0 -> feed = ContentTypenameFragmentAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField throws, so a null feed never reaches the NewsQueries constructor.
        feed ?: missingField(reader, "feed")
        return MultipleTagNewsFeedQuery.NewsQueries(
            feed
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MultipleTagNewsFeedQuery.NewsQueries
    ) {
        writer.name("feed")
        ContentTypenameFragmentAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.feed)

    }

    /**
     * The position in this list is the branch number in fromJson, so "feed" must stay at index 0.
     */
    private val RESPONSE_NAMES = listOf("feed")
}
