/*
 * Maps the result object of the thread lookup in DiscussionCommentsQuery, whose single required
 * field threadInitialComment is handed to TypenameAndFragmentKAdapter. Reading and writing both
 * wrap that adapter in obj(true), so the nested object is buffered before it is parsed. toJson
 * writes only the name and the nested value, and the surrounding braces come from the caller's
 * object adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionCommentsQuery

object ThreadInitialCommentDataAdapter : Adapter<DiscussionCommentsQuery.FetchUserDiscussionsByThreadID> {

    private val THREAD_INITIAL_COMMENT_NAMES = listOf("threadInitialComment")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DiscussionCommentsQuery.FetchUserDiscussionsByThreadID {
        var threadInitialComment: DiscussionCommentsQuery.ThreadInitialComment? = null
        while (true) {
            when (reader.selectName(THREAD_INITIAL_COMMENT_NAMES)) {
                // obj(true) buffers the nested object in memory so TypenameAndFragmentKAdapter can
                // rewind over it; a repeated key keeps the last value read.
                0 -> threadInitialComment = TypenameAndFragmentKAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never arrives, missingField throws, so every FetchUserDiscussionsByThreadID
        // built here carries an initial comment, even if the server sent extra keys.
        return DiscussionCommentsQuery.FetchUserDiscussionsByThreadID(
          threadInitialComment = threadInitialComment ?: missingField(reader, "threadInitialComment")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DiscussionCommentsQuery.FetchUserDiscussionsByThreadID
    ) {
        writer.name("threadInitialComment")
        TypenameAndFragmentKAdapter.obj(true).toJson(writer, customScalarAdapters, value.threadInitialComment)
    }
}
