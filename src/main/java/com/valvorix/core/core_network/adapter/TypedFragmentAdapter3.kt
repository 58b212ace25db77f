/*
 * Parses and writes the create result of CreateCommentMutation, which pairs a __typename with a
 * comment fragment read from the same JSON object. fromJson scans for __typename, then rewinds and
 * lets CommentAdapter read the object again. writeData writes __typename and then the fragment
 * into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.CreateCommentMutation
import com.valvorix.core.core_network.fragment.CommentAdapter

object TypedFragmentAdapter3 : Adapter<CreateCommentMutation.Create> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateCommentMutation.Create {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object again.
        reader.rewind()
        // Rewinding needs a reader that can replay the object, such as the one that Apollo's
        // buffered obj(true) provides.
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment is parsed, so an error in the fragment surfaces
        // before a missing __typename is reported.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return CreateCommentMutation.Create(
            typename = typename,
            commentFragment = commentFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Create) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Create) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Mirrors fromJson: the fragment is written into the same object as __typename, not under
        // a key of its own.
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }
}
