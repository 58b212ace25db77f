/*
 * Reads and writes the feed match content of the match home tab query, a wrapper around one
 * required items list. ItemAdapter2Adapter handles each element inside a buffered object wrapper.
 * Unlike a nullable field, the list must be present: a response without items is rejected rather
 * than turned into an empty value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

object ItemsAdapter2 : Adapter<MatchHomeTabDataQuery.FeedMatchContent> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchHomeTabDataQuery.FeedMatchContent {
        var items: List<MatchHomeTabDataQuery.Item>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty JSON array still counts as present because it yields an empty list, so
                // only a missing key reaches the check below.
                0 -> items = ItemAdapter2Adapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (items == null) {
            missingField(reader, "items")
        }

        return MatchHomeTabDataQuery.FeedMatchContent(
            items = items
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchHomeTabDataQuery.FeedMatchContent
    ) {
        writer.name("items")
        ItemAdapter2Adapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
}
