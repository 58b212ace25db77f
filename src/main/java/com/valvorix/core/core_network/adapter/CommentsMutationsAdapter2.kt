/*
 * Converts the edit-comment mutation's data between JSON and EditCommentMutation.Data, whose only
 * field, commentsMutations, may be null. fromJson hands the nested object to EditTextAdapter.
 * toJson writes the same single key through the same adapter chain, so both directions use one
 * JSON shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.EditCommentMutation

internal object CommentsMutationsAdapter2 : Adapter<EditCommentMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditCommentMutation.Data {
        var commentsMutations: EditCommentMutation.CommentsMutations? = null
        while (true) {
            // selectName gives the index of the current name in responseNames, and any other
            // result ends the loop. If the key never appears, commentsMutations stays null and no
            // error is raised.
            when (reader.selectName(responseNames)) {
                0 -> commentsMutations =
                        EditTextAdapter.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return EditCommentMutation.Data(
        commentsMutations = commentsMutations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EditCommentMutation.Data
    ) {
        writer.name("commentsMutations")
        EditTextAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.commentsMutations)
    }

    private val responseNames: List<String> = listOf(
        "commentsMutations"
    )
}
