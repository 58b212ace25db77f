/*
 * Decodes and encodes a comment Feed as its __typename plus a PaginatedItemsAdapter fragment read
 * from the same object. The first pass takes only __typename. The reader is then rewound so the
 * fragment adapter parses all keys, and on output the fragment's fields follow __typename inside
 * the caller's open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.CommentListQuery
import com.valvorix.core.core_network.fragment.PaginatedItemsAdapter

object TypenameAndFragmentQAdapter : Adapter<CommentListQuery.Feed> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentListQuery.Feed {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, the fragment adapter would begin where the typename scan stopped
        // rather than at the object's first key.
        reader.rewind()
        val commentsFeedFragment = PaginatedItemsAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, missingField throws once the fragment has been parsed.
        return CommentListQuery.Feed(
            __typename = __typename ?: missingField(reader, "__typename"),
            commentsFeedFragment = commentsFeedFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentListQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields directly into the current object, so none of them is
        // nested under a separate key.
        PaginatedItemsAdapter.toJson(writer, customScalarAdapters, value.commentsFeedFragment)
    }
}
