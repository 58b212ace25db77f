/*
 * Gives DiscussionCommentsQuery.Feed the same two-pass shape. The object is scanned once for
 * __typename, rewound, and read again by PaginatedItemsAdapter, whose result becomes
 * commentsFeedFragment. toJson writes __typename and then lets PaginatedItemsAdapter add its
 * fields through the same writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DiscussionCommentsQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsAdapter

internal object FragmentTypenameFeedAdapter : Adapter<DiscussionCommentsQuery.Feed> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DiscussionCommentsQuery.Feed {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets PaginatedItemsAdapter see the keys that the first loop already consumed
        // or skipped.
        reader.rewind()
        val recommendationseasonsFragment =
            PaginatedItemsAdapter.fromJson(reader, customScalarAdapters)

        // missingField throws, so the Feed below is always built with a non-null typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return DiscussionCommentsQuery.Feed(
            typename = typename,
            commentsFeedFragment = recommendationseasonsFragment
        )
    }

    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionCommentsQuery.Feed
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // This is written after __typename, so in the output the type name comes before the
        // fragment's fields.
        val fragment = value.commentsFeedFragment
        PaginatedItemsAdapter.toJson(
            writer,
            customScalarAdapters,
            fragment
        )
    }
}
