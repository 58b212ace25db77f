/*
 * Converts a comments-feed item between JSON and CommentsFeedFragment.CommentsFeedItem. fromJson
 * reads __typename and the nullable childThread, then rewinds the reader and passes the same
 * object to CommentAdapter for the fragment spread. toJson writes the two named fields, then lets
 * CommentAdapter write its own fields into the same object. The selectName loop has to run before
 * the rewind, because rewind returns the reader to the start of this object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChildThreadAdapter : com.apollographql.apollo.api.Adapter<CommentsFeedFragment.CommentsFeedItem> {
    private val RESPONSE_NAMES = listOf("__typename", "childThread")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommentsFeedFragment.CommentsFeedItem {
        var __typename: String? = null
        var _childThread: CommentsFeedFragment.ChildThread? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)

                // obj(true) buffers the nested object so that it can be read more than once, and
                // nullable() turns a JSON null into a Kotlin null.
                1 -> _childThread =
                TypenameFragmentAdapter6.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Read the same object again for the fragment spread
        reader.rewind()
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so an item without __typename fails to parse, while an absent
        // childThread simply stays null.
        return CommentsFeedFragment.CommentsFeedItem(
            typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            childThread = _childThread,
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentsFeedFragment.CommentsFeedItem
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("childThread")
        TypenameFragmentAdapter6.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.childThread)
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }
}
