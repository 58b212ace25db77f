/*
 * Maps a comments feed object to CommentsFeedFragment and back. fromJson walks the object's keys
 * and parses "items" as a required list of buffered objects through ChildThreadAdapter. It parses
 * "paginationInfo" as an optional buffered object through PaginationByCursorResultAdapter, then
 * builds the fragment. toJson writes the same two fields in fixed order through the same wrapped
 * adapters, so reading and writing stay symmetrical.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * @see [com.apollographql.apollo.api.Adapter]
 */
internal object PaginatedItemsAdapter : Adapter<CommentsFeedFragment> {
    private val RESPONSE_NAMES = listOf("items", "paginationInfo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CommentsFeedFragment {
        var items: List<CommentsFeedFragment.CommentsFeedItem>? = null
        var paginationInfo: CommentsFeedFragment.PaginationInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each element object before the inner adapter reads it, and
                // list() expects a JSON array. An empty array yields an empty list, which still
                // passes the required check below.
                0 -> items = ChildThreadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> paginationInfo = PaginationByCursorResultAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsFeedFragment(
            items = items ?: missingField(reader, "items"),
            paginationInfo = paginationInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentsFeedFragment,
    ) {
        writer.name("items")
        ChildThreadAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginationByCursorResultAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
