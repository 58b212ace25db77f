/*
 * Converts the top-level Data of CommentListThreadQuery to and from JSON. Its only field is the
 * required commentsQueries object, which is read and written by FeedDataAdapter wrapped with
 * obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CommentListThreadQuery

object CommentsQueriesAdapter2 : Adapter<CommentListThreadQuery.Data> {
    private val RESPONSE_NAMES = listOf("commentsQueries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentListThreadQuery.Data {
        var commentsQueries: CommentListThreadQuery.CommentsQueries? = null
        // Reads names until selectName no longer returns an index from RESPONSE_NAMES. If
        // commentsQueries appears twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> commentsQueries = FeedDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without commentsQueries leaves the variable null, so missingField fails the
        // parse instead of building Data.
        return CommentListThreadQuery.Data(
            commentsQueries = commentsQueries ?: missingField(reader, "commentsQueries")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentListThreadQuery.Data) {
        writer.name("commentsQueries")
        FeedDataAdapter.obj().toJson(writer, customScalarAdapters, value.commentsQueries)
    }
}
