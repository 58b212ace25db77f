/*
 * Parses and writes the feed object of the posts-feed-with-sports query, pairing its __typename
 * with a PaginatedItemsFragment built from the same JSON object. fromJson makes two passes over
 * that object: a name scan for __typename, then a full read by the fragment adapter. toJson writes
 * __typename and lets the fragment adapter add its own keys beside it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsFeedWithSportsQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

internal object PostsFeedWithSportsFeedAdapter : Adapter<PostsFeedWithSportsQuery.Feed> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostsFeedWithSportsQuery.Feed {
        var __typename: String? = null
        while (true) {
            // Only __typename is listed in responseNames, so the scan ends on any other selectName
            // result. The fragment's fields are left for the second pass.
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val postMainFeedFragment =
            PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        return PostsFeedWithSportsQuery.Feed(
            __typename = `__typename`
            ?: missingField(reader, "__typename"),
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PostsFeedWithSportsQuery.Feed
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's keys sit next to __typename
        // rather than inside a nested object.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters,
                value.postMainFeedFragment)
    }

    private val responseNames: List<String> = listOf(
        "__typename"
    )
}
