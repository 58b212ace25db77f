/*
 * Converts one page of the club main feed to and from JSON. A page holds a required list of items,
 * each handled by NewsOrPostAdapter, and a required paginationInfo object handled by
 * PaginationAdapter. Both nested adapters are wrapped with obj(true), so each object is buffered
 * before its adapter reads it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ClubMainFeedQuery

object PagedItemsAdapter : Adapter<ClubMainFeedQuery.FeedPAL> {

    private val fieldNames = listOf("items", "paginationInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubMainFeedQuery.FeedPAL {
        var items: List<ClubMainFeedQuery.Item>? = null
        var paginationInfo: ClubMainFeedQuery.PaginationInfo? = null

        while (true) {
            when(reader.selectName(fieldNames)) {
                // Each array element is buffered and read by NewsOrPostAdapter. An empty array
                // gives an empty list, which passes the null check below.
                0 -> items = NewsOrPostAdapter.obj(true)
                    .list()
                    .fromJson(reader, customScalarAdapters)
                1 -> paginationInfo = PaginationAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // items is checked before paginationInfo, so a response missing both reports items.
        if (items == null) {
            missingField(reader, "items")
        }

        if (paginationInfo == null) {
            missingField(reader, "paginationInfo")
        }

        return ClubMainFeedQuery.FeedPAL(
            items,
            paginationInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubMainFeedQuery.FeedPAL) {
        // items is written before paginationInfo, the same order as fieldNames.
        writer.name("items")
        NewsOrPostAdapter.obj(true)
            .list()
            .toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginationAdapter.obj(true).toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
