/*
 * Converts CurrentUserDiscussionsQuery.Feed, which pairs a required list of items parsed by
 * ChatThreadAdapter with a required paginationInfo object handled by PaginatedNodeAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery

internal object ItemsPageAdapter : Adapter<CurrentUserDiscussionsQuery.Feed> {
    /**
     * Order matters here: index 0 is items and index 1 is paginationInfo in the when branches
     * below.
     */
    private val RESPONSE_NAMES = listOf("items", "paginationInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDiscussionsQuery.Feed {
        var items: List<CurrentUserDiscussionsQuery.Item>? = null
        var paginationInfo: CurrentUserDiscussionsQuery.PaginationInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj().list() reads a JSON array and opens and closes one object per element, so
                // an empty array yields an empty list rather than a missing field.
                0 -> items = ChatThreadAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // Buffered, so PaginatedNodeAdapter may rewind inside this object.
                1 -> paginationInfo = PaginatedNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either field is still null here, missingField throws, so both must appear in the
        // response.
        return CurrentUserDiscussionsQuery.Feed(
            items = items ?: missingField(reader, "items"),
            paginationInfo = paginationInfo ?: missingField(reader, "paginationInfo")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserDiscussionsQuery.Feed) {
        writer.name("items")
        ChatThreadAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginatedNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
