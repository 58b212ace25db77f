/*
 * Parses the feed of the posts-by-user query in two passes over the same JSON object. First it
 * picks out __typename, then it rewinds and lets PaginatedItemsFragmentAdapter read the full
 * object as the fragment. Writing mirrors this by emitting __typename and then the fragment's
 * fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsByUserIdQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypedFragmentAdapter2 : Adapter<PostsByUserIdQuery.Feed> {

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsByUserIdQuery.Feed {
        var _typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object, so start over
        reader.rewind()
        // rewind works only on a buffered reader, so this adapter has to be reached through
        // obj(true) or another buffering wrapper.
        val _postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: if it is absent, missingField fails even though the fragment has
        // already been parsed.
        return PostsByUserIdQuery.Feed(
            __typename = _typename ?: missingField(reader, "__typename"),
            postMainFeedFragment = _postMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsByUserIdQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
