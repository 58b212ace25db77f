/*
 * Reads and writes a parent comment as __typename plus an embedded comment fragment. fromJson
 * scans for __typename, rewinds to the object's start and lets CommentFragmentAdapter parse the
 * same object, and only then requires __typename. toJson writes __typename and lets that adapter
 * append its fields. There is no beginObject here, so the caller must have opened the object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StatPlayerAdapter2 : Adapter<CommentWithParentFragment.ParentComment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommentWithParentFragment.ParentComment {
        var __typename: String? = null
        while (true) {
            // Index 0 is __typename; any other selectName result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        reader.rewind()
        val _flt_parentCommentFragment =
            CommentFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Because this is evaluated after the fragment parse, a fragment error surfaces before a
        // missing __typename would.
        val _flt__typename: String =
            __typename ?: missingField(reader, "__typename")

        return CommentWithParentFragment.ParentComment(
            __typename = _flt__typename,
            parentCommentFragment = _flt_parentCommentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentWithParentFragment.ParentComment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        CommentFragmentAdapter.toJson(writer, customScalarAdapters, value.parentCommentFragment)
    }
}
