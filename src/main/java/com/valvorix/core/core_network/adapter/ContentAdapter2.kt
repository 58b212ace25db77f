package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ClubMainFeedQuery

object ContentAdapter2 : Adapter<ClubMainFeedQuery.Content> {
    private val RESPONSE_NAMES = listOf("content")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubMainFeedQuery.Content {
        // The property is named feedPAL but the JSON key is "content". The reader, the writer and
        // the missingField message all use "content", and renaming one without the others breaks
        // the round trip.
        var feedPAL: ClubMainFeedQuery.FeedPAL? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedPAL = PagedItemsAdapter.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return ClubMainFeedQuery.Content(
            feedPAL = (feedPAL ?: missingField(reader, "content"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubMainFeedQuery.Content) {
        writer.name("content")
        PagedItemsAdapter.obj(false).toJson(writer, customScalarAdapters, value.feedPAL)
    }

}
