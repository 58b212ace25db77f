/*
 * Converts a page object holding a list of news items and its pagination info between JSON and
 * NewsMainFeedFragment, using Apollo's streaming reader and writer. fromJson collects both fields
 * in whatever order they arrive and hands each to a nested adapter. toJson writes them back
 * through writeValue in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ItemsPageAdapter2 : Adapter<NewsMainFeedFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("items", "paginationInfo")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsMainFeedFragment {
        // Both fields start null, so a field absent from the response is caught below by
        // missingField, which throws instead of building a partial object.
        var items: List<NewsMainFeedFragment.Item>? = null
        var paginationInfo: PaginatedFragment.PaginationInfo? = null
        while (true) {
            // Index 0 or 1 selects items or paginationInfo, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items =
                        NewsFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 ->
                    paginationInfo =
                        PaginationTypenameAdapter.obj(true)
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NewsMainFeedFragment(
            items = items ?: missingField(reader, "items"),
            paginationInfo = paginationInfo ?: missingField(reader, "paginationInfo"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsMainFeedFragment,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsMainFeedFragment,
    ) {
        // Only name and value pairs are written here, so the caller must already have opened the
        // enclosing object.
        writer.name("items")
        NewsFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginationTypenameAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
