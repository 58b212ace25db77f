/*
 * Maps the initial comment of a thread in the current user's discussions query, which pairs a
 * __typename with the fields of a comment fragment. fromJson reads __typename in a first pass,
 * then rewinds and lets CommentAdapter parse the same object into commentFragment. toJson writes
 * __typename and then the fragment's own fields into the same object.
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

object NamedFragmentAdapter : Adapter<CurrentUserDiscussionsQuery.ThreadInitialComment> {
    private val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDiscussionsQuery.ThreadInitialComment {
        var typename: String? = null
        // Only __typename is picked out here, and the other fields are left for the fragment pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        return CurrentUserDiscussionsQuery.ThreadInitialComment(
            __typename = typename ?: missingField(reader, "__typename"),
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserDiscussionsQuery.ThreadInitialComment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's fields sit flat beside __typename
        // rather than under a nested key.
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }
}
