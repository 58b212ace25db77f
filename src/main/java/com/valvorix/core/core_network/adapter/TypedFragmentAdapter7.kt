/*
 * Maps the feed object of the tag posts query, which pairs a __typename with a paginated items
 * fragment. fromJson takes __typename in a first pass, then rewinds and lets
 * PaginatedItemsFragmentAdapter parse the same object into postMainFeedFragment. toJson writes
 * __typename and then the fragment's fields at the same level.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.TagPostsQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypedFragmentAdapter7 : Adapter<TagPostsQuery.Feed> {
    private val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPostsQuery.Feed {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment result is built before the __typename check below runs, so a feed without
        // __typename fails only after the fragment has been parsed.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TagPostsQuery.Feed(
            __typename = typename ?: missingField(reader, "__typename"),
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPostsQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
