/*
 * Parses and writes the top-level data of GetCommentsSuperTagsQuery. Its single required field,
 * commentsQueries, is handed to CommentsSuperTagsAdapter wrapped with obj(), so that adapter reads
 * and writes its fields inside their own nested JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsQuery

internal object CommentsQueriesAdapter3: Adapter<GetCommentsSuperTagsQuery.Data> {
    private  val RESPONSE_NAMES = listOf("commentsQueries")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCommentsSuperTagsQuery.Data {
        var commentsQueries: GetCommentsSuperTagsQuery.CommentsQueries? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens the nested object before CommentsSuperTagsAdapter reads it and
                // closes it afterwards.
                0 -> commentsQueries = CommentsSuperTagsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without commentsQueries ends here with an error from missingField, rather
        // than producing a Data that holds null.
        if (commentsQueries == null) {
            missingField(reader, "commentsQueries")
        }

        return GetCommentsSuperTagsQuery.Data(
            commentsQueries = commentsQueries)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommentsSuperTagsQuery.Data
    ) {
        writer.name("commentsQueries")
        CommentsSuperTagsAdapter.obj().toJson(writer, customScalarAdapters, value.commentsQueries)
    }
}
