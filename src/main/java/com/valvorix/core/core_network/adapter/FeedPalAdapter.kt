/*
 * Maps the object carrying an optional "feedPAL" field onto ClubMainFeedQuery.Content and passes
 * the nested paged object to PagedItemsAdapter. Because the value is wrapped in nullable(), an
 * absent key and a JSON null both give a Content whose feedPAL is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ClubMainFeedQuery

object FeedPalAdapter : Adapter<ClubMainFeedQuery.Content> {
    private val RESPONSE_NAMES = listOf("feedPAL")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClubMainFeedQuery.Content {
        var feedPAL: ClubMainFeedQuery.FeedPAL? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedPAL = PagedItemsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return ClubMainFeedQuery.Content(feedPAL)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClubMainFeedQuery.Content
    ) {
        writer.name("feedPAL")
        // The "feedPAL" name is always written; nullable() writes a JSON null when value.feedPAL
        // is null, so the key is never dropped.
        PagedItemsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.feedPAL)
    }
}
