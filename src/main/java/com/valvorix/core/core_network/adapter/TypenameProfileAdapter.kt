/*
 * Reads and writes the SuperTop entry of the main-feed-with-sports query: __typename plus a
 * paginated-items fragment taken from the same JSON object. fromJson first scans for __typename,
 * rewinds, and then lets PaginatedItemsFragmentAdapter parse the object from the start. This only
 * works on a reader that can rewind, such as the buffered reader that obj(true) provides. toJson
 * writes __typename and the fragment's fields side by side.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypenameProfileAdapter : Adapter<MainFeedFirstLoadWithSportsQuery.SuperTop> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MainFeedFirstLoadWithSportsQuery.SuperTop {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object, so start over.
        reader.rewind()
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return MainFeedFirstLoadWithSportsQuery.SuperTop(
            typename = typename,
            postMainFeedFragment = postMainFeedFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainFeedFirstLoadWithSportsQuery.SuperTop,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before this call, so the fragment's fields go into the same object as
        // __typename, mirroring how fromJson read them.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
