/*
 * Converts the CommentsSuperTags part of the comments query between JSON and its model. fromJson
 * collects the list of strings under that single key, and toJson writes the list back under the
 * same name. Neither method opens or closes the JSON object, so the adapter has to run inside an
 * object wrapper such as obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetCommentsSuperTagsQuery

internal object CommentsSuperTagsAdapter: Adapter<GetCommentsSuperTagsQuery.CommentsQueries> {

    private val KEYS = listOf("CommentsSuperTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsQuery.CommentsQueries {
        var _commentsSuperTags: List<String>? = null
        while(true) {
            // A repeated key overwrites the earlier list, so the last one wins. The loop ends as
            // soon as selectName stops returning the key's index.
            when(reader.selectName(KEYS)) {
                0 -> {
                    _commentsSuperTags = StringAdapter.list().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // If the key never appeared, missingField throws instead of building a model with no tags.
        return GetCommentsSuperTagsQuery.CommentsQueries(
            commentsSuperTags = _commentsSuperTags ?: missingField(reader, "CommentsSuperTags")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsQuery.CommentsQueries) {
        writer.name("CommentsSuperTags")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.commentsSuperTags)
    }


}
