/*
 * Builds PostsFeedEditorialQuery.Feed in the same two-pass way: __typename is read first, the
 * reader is rewound, and PaginatedItemsFragmentAdapter parses the whole object again into
 * postMainFeedFragment. On write, __typename and the fragment's fields share one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PostsFeedEditorialQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsFragmentAdapter

internal object TypenameWithFragmentAdapter3: Adapter<PostsFeedEditorialQuery.Feed> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsFeedEditorialQuery.Feed {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // The fragment is parsed from the same reader, so both values come from one JSON object
        // rather than from nested ones.
        val postMainFeedFragment = PaginatedItemsFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            // A missing __typename throws only after the fragment parse has finished without
            // error.
            missingField(reader, "__typename")
        }

        return PostsFeedEditorialQuery.Feed(
            typename = typename,
            postMainFeedFragment = postMainFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostsFeedEditorialQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // These fields are written after __typename into the object the caller already opened,
        // mirroring how fromJson reads both values from one object.
        PaginatedItemsFragmentAdapter.toJson(writer, customScalarAdapters, value.postMainFeedFragment)
    }
}
