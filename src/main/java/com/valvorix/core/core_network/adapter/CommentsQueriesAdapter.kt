/*
 * Converts the data of CommentListQuery between JSON and its Kotlin model, for a response whose
 * only field is commentsQueries. The nested object is delegated to FeedAdapter5 wrapped by obj(),
 * which supplies that object's own braces on both read and write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CommentListQuery

object CommentsQueriesAdapter : Adapter<CommentListQuery.Data> {

    private val COMMENTS_QUERIES_NAMES = listOf("commentsQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommentListQuery.Data {
        // Stays null until the key is seen; if the object ends without it, missingField below
        // throws instead of building Data.
        var commentsQueries: CommentListQuery.CommentsQueries? = null
        while (true) {
            when (reader.selectName(COMMENTS_QUERIES_NAMES)) {
                0 -> commentsQueries = FeedAdapter5.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CommentListQuery.Data(
          commentsQueries = commentsQueries ?: missingField(reader, "commentsQueries")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentListQuery.Data
    ) {
        // There is no beginObject here because the enclosing object adapter writes the braces, so
        // this method only emits the name and value pair.
        writer.name("commentsQueries")
        FeedAdapter5.obj().toJson(writer, customScalarAdapters, value.commentsQueries)
    }
}
