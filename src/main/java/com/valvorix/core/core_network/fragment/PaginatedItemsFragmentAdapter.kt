/*
 * Maps a paginated feed object to a PostMainFeedFragment and back: items is a JSON array whose
 * elements PostDataFragmentAdapter handles one by one, and paginationInfo is a single object
 * handled by PaginatedTypenameAdapter. Both fields are required by fromJson, and toJson writes
 * items first.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PaginatedItemsFragmentAdapter : Adapter<PostMainFeedFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostMainFeedFragment {
        var _items: List<PostMainFeedFragment.Item>? = null
        var _paginationInfo: PostMainFeedFragment.PaginationInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // list() reads an array and applies the wrapped adapter to each element; an empty
                // array gives an empty list, which passes the null check below.
                0 -> _items = PostDataFragmentAdapter.obj().list().fromJson(reader,
                customScalarAdapters)
                // Result 1 maps to paginationInfo, read with the buffered obj(true) wrapper; other
                // results end the loop.
                1 -> _paginationInfo = PaginatedTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (_items == null) {
            missingField(reader, "items")
        }
        if (_paginationInfo == null) {
            missingField(reader, "paginationInfo")
        }
        return PostMainFeedFragment(_items, _paginationInfo)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostMainFeedFragment
    ) {
        writer.name("items")
        PostDataFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("paginationInfo")
        PaginatedTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.paginationInfo)
    }

    private val RESPONSE_KEYS = listOf<String>(
        "items",
        "paginationInfo",
    )
}
