/*
 * Maps an object with one "feedMatchContent" field to MatchHomeTabDataQuery.FeedQueries and back,
 * with ItemsAdapter2 reading and writing the nested content.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

internal object FeedMatchContentAdapter : Adapter<MatchHomeTabDataQuery.FeedQueries> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.FeedQueries {
        // Stays null when the key is missing or holds JSON null. Both cases build FeedQueries with
        // feedMatchContent = null rather than failing.
        var feedMatchContent: MatchHomeTabDataQuery.FeedMatchContent? = null

        while (true) {
            // Index 0 is the position of "feedMatchContent" in RESPONSE_NAMES, so that list and
            // the when branches must stay in the same order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedMatchContent = ItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MatchHomeTabDataQuery.FeedQueries(
            feedMatchContent = feedMatchContent
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.FeedQueries
    ) {
        writer.name("feedMatchContent")
        // nullable() writes JSON null for a null value, so the key is always emitted. The writer
        // must already be inside an object.
        ItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.feedMatchContent)
    }

    private val RESPONSE_NAMES = listOf("feedMatchContent")
}
