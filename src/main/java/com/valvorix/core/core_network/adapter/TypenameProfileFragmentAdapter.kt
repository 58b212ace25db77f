/*
 * Reads and writes a Feed of the posts feed query, pairing __typename with a paginated-items
 * fragment stored in the same JSON object. Reading takes two passes over one object: the loop
 * below extracts __typename, then a rewind lets PaginatedItemsFragmentAdapter parse every field
 * from the start. Writing mirrors this by emitting __typename and the fragment's fields into the
 * one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsFeedQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypenameProfileFragmentAdapter : Adapter<PostsFeedQuery.Feed> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostsFeedQuery.Feed {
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
        // This is checked only after the fragment parse, so when both are faulty the fragment's
        // error surfaces first. missingField throws, which lets typename reach Feed as non-null.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return PostsFeedQuery.Feed(
            typename = typename,
            postMainFeedFragment = postMainFeedFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsFeedQuery.Feed,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )
}
