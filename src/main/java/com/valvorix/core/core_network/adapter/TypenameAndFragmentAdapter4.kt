/*
 * Converts the popular posts feed object to and from JSON as a __typename plus a fragment whose
 * fields sit in the same object. fromJson reads the typename first, then rewinds and lets
 * PaginatedItemsFragmentAdapter read the whole object again. toJson writes the typename followed
 * by the fragment's keys without opening a nested object.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.fragment.PostMainFeedFragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsFeedPopularQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

object TypenameAndFragmentAdapter4 : Adapter<PostsFeedPopularQuery.FeedPopular> {
    private val rootKeys: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedPopularQuery.FeedPopular {
        var typename: String? = null

        while(true) {
            // Only __typename is picked out in this pass. Every other key is skipped and read
            // later by the fragment adapter.
            when (reader.selectName(rootKeys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The fragment adapter is given the rewound reader, not a nested value, so it parses the
        // object from its first key. This relies on the reader passed in supporting rewind.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)

        return PostsFeedPopularQuery.FeedPopular(
            typename = typename ?: missingField(reader, "__typename"),
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsFeedPopularQuery.FeedPopular) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No key precedes the fragment, so its fields land in the same JSON object as __typename,
        // the same layout that fromJson reads.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
