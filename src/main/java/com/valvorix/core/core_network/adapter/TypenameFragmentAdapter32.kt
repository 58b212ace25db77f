/*
 * Converts MainFeedFirstLoadWithSportsQuery.Posts1 by reading __typename and then re-reading the
 * whole object through PaginatedItemsFragmentAdapter. The fragment's fields therefore sit in the
 * same JSON object as __typename, not in a nested one. The first loop consumes every key and skips
 * all but __typename, so the reader has to be rewound before the fragment can see them.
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

internal object TypenameFragmentAdapter32 : Adapter<MainFeedFirstLoadWithSportsQuery.Posts1> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MainFeedFirstLoadWithSportsQuery.Posts1 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the same object again
        reader.rewind()
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)

        // For example, an object with "__typename": "X" and the fragment's fields yields typename
        // "X" plus the fragment. Without __typename, missingField throws.
        return MainFeedFirstLoadWithSportsQuery.Posts1(
            typename = typename ?: missingField(reader, "__typename"),
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainFeedFirstLoadWithSportsQuery.Posts1
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No writer.name call comes before this line because the fragment adapter writes its own
        // keys.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
