/*
 * Converts a FeedPalItem, a list of feed entries plus its pagination data, to and from JSON.
 * fromJson fills two slots as their keys appear, in any order, and throws through missingField if
 * either key is still absent when the object ends. toJson always writes "items" first and
 * "paginationInfo" second, with both nested values going through obj(true).
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput.FeedEntry
import com.valvorix.core.core_network.TeamSettingsInput.FeedPalItem
import com.valvorix.core.core_network.TeamSettingsInput.PaginationInfo

object PaginatedItemsAdapter : Adapter<FeedPalItem> {
    private val RESPONSE_NAMES = listOf("items", "paginationInfo")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedPalItem {
        var _items: List<FeedEntry>? = null
        var _paginationInfo: PaginationInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _items =
                        FeedEntryAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 ->
                    _paginationInfo =
                        PaginationByPageAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If a key appears twice, the later value is kept, because selectName returns the same
        // index again and the slot is overwritten.
        return FeedPalItem(
            items = _items ?: missingField(reader, "items"),
            paginationInfo = _paginationInfo ?: missingField(reader, "paginationInfo"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedPalItem,
    ) {
        writer.name("items")
        FeedEntryAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginationByPageAdapter.obj(true).toJson(writer, customScalarAdapters, value.paginationInfo)
    }
}
