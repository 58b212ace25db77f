/*
 * Reads and writes the FeedPopular object of the tag popular posts query by combining its
 * __typename with a fragment that reads the same object. fromJson goes through the object twice:
 * first for __typename, then, after rewinding, through PaginatedItemsFragmentAdapter for the
 * fragment fields. toJson writes both parts into one object, with the fragment fields following
 * __typename.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.TagPopularPostsQuery.FeedPopular

internal object TypenameContentFragmentAdapter : Adapter<FeedPopular> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedPopular {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind moves the reader back to the start of the current object, which needs a buffered
        // reader such as the one obj(true) provides. The fragment adapter then sees every field,
        // __typename included.
        reader.rewind()
        val paginatedItemsFragment =
            com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        return FeedPopular(
            typename = typename?:
                    missingField(reader, "__typename"),
            postMainFeedFragment = paginatedItemsFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedPopular,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters,
            value.postMainFeedFragment)
    }
}
