/*
 * Converts the data of CreateCommentMutation between JSON and its model through a single optional
 * "commentsMutations" field. The field's nested object is read and written by CreateDataAdapter,
 * and nullable() lets it be JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CreateCommentMutation

object CommentsMutationsAdapter : Adapter<CreateCommentMutation.Data> {
    private val responseNames: List<String> = listOf("commentsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Data {
        var commentsMutations: CreateCommentMutation.CommentsMutations? = null
        // The loop runs while the next known key is "commentsMutations" and stops at the end of
        // the object. A missing key leaves the field null, and a repeated key keeps the last
        // value.
        while (reader.selectName(responseNames) == 0) {
            commentsMutations = CreateDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return CreateCommentMutation.Data(
            commentsMutations
        )
    }

    /**
     * Writes only the field, not the enclosing braces. A null commentsMutations becomes JSON null
     * through nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Data) {
        writer.name("commentsMutations")
        CreateDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.commentsMutations)
    }
}
