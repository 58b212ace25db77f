/*
 * Maps the FeedQueries object of TagsMainFeedFirstLoadQuery to and from JSON. Its one feedPAL
 * field goes to ItemsPaginationAdapter, wrapped so that it reads and writes a whole JSON object
 * that may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TagsMainFeedFirstLoadQuery

object FeedPalDataAdapter : Adapter<TagsMainFeedFirstLoadQuery.FeedQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsMainFeedFirstLoadQuery.FeedQueries {
        var feedPAL: TagsMainFeedFirstLoadQuery.FeedPAL? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A missing feedPAL key leaves null instead of raising an error, because the field is
            // nullable. obj() handles the nested object's braces.
            feedPAL = ItemsPaginationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return TagsMainFeedFirstLoadQuery.FeedQueries(feedPAL)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagsMainFeedFirstLoadQuery.FeedQueries) {
        writer.name("feedPAL")
        ItemsPaginationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.feedPAL)
    }

    private val RESPONSE_NAMES = listOf("feedPAL")
}
