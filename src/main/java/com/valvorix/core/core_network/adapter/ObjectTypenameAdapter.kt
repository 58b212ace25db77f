/*
 * Builds DiscussionMainInfoQuery.ThreadInitialComment from a JSON object that is read twice: once
 * for __typename, and again from the start by CommentAdapter for the comment fragment fields.
 * Writing reverses this by placing __typename and the fragment's fields side by side in one flat
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DiscussionMainInfoQuery
import com.valvorix.core.core_network.fragment.CommentAdapter

internal object ObjectTypenameAdapter: Adapter<DiscussionMainInfoQuery.ThreadInitialComment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.ThreadInitialComment {
        var typename: String? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.rewind()
        // The fragment is parsed before __typename is checked, so if CommentAdapter fails on the
        // same object, its error surfaces ahead of the missing __typename error.
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            missingField(reader, "__typename")
        }

        return DiscussionMainInfoQuery.ThreadInitialComment(
            typename = typename,
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionMainInfoQuery.ThreadInitialComment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // CommentAdapter writes its fields into the same object as __typename, not into a nested
        // one.
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }
}
