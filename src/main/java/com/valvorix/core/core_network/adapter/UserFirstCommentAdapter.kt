/*
 * Converts userFirstComment from the current-user-discussions query into a __typename plus a
 * comment fragment that CommentAdapter parses from the same JSON object. fromJson reads __typename
 * in a first pass, then lets CommentAdapter read the object afresh. toJson writes __typename
 * followed by CommentAdapter's keys flat in one object, so both directions keep one shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery
import com.valvorix.core.core_network.fragment.CommentAdapter

internal object UserFirstCommentAdapter : Adapter<CurrentUserDiscussionsQuery.UserFirstComment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CurrentUserDiscussionsQuery.UserFirstComment {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        // A response without __typename fails through missingField, and this check comes only
        // after CommentAdapter has already parsed the object.
        return CurrentUserDiscussionsQuery.UserFirstComment(
            __typename = `__typename` ?: missingField(reader, "__typename"),
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CurrentUserDiscussionsQuery.UserFirstComment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key name comes before this call, so the comment fields are merged into this object
        // rather than nested under a key.
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }

    private val responseNames: List<String> = listOf(
        "__typename"
    )
}
