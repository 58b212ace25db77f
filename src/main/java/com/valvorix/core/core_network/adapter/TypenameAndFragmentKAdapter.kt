/*
 * Reads and writes a ThreadInitialComment, which holds only its __typename plus a comment fragment
 * parsed from the same JSON object. fromJson first picks out __typename, then rewinds so
 * CommentAdapter reads the object from its start. toJson writes __typename followed by the
 * fragment's own fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DiscussionCommentsQuery
import com.valvorix.core.core_network.fragment.CommentAdapter

object TypenameAndFragmentKAdapter : Adapter<DiscussionCommentsQuery.ThreadInitialComment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionCommentsQuery.ThreadInitialComment {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is selected here, and every other key is left for the fragment
                // pass.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind returns to the object's first key so CommentAdapter sees every field again.
        reader.rewind()
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws here, after the fragment has already been parsed.
        return DiscussionCommentsQuery.ThreadInitialComment(
            __typename = __typename ?: missingField(reader, "__typename"),
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionCommentsQuery.ThreadInitialComment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }
}
