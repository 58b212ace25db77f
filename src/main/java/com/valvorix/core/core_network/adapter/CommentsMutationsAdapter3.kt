/*
 * Maps the data object of the delete-comment mutation to and from JSON. Its single field,
 * commentsMutations, is parsed and written by DeleteAdapter3 inside obj() and nullable(). fromJson
 * collects the key into a local and builds DeleteCommentMutation.Data after the loop, and toJson
 * forwards to write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteCommentMutation

object CommentsMutationsAdapter3 : Adapter<DeleteCommentMutation.Data> {
    private val RESPONSE_NAMES = listOf("commentsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Data = with(reader) {
        var commentsMutations: DeleteCommentMutation.CommentsMutations? = null

        // selectName yields 0 for "commentsMutations", and any other result ends the loop.
        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> commentsMutations = DeleteAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no missingField check here, so a missing or null commentsMutations yields
        // Data(null).
        DeleteCommentMutation.Data(commentsMutations)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Emits only the field itself, so the caller must already have opened the enclosing object.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteCommentMutation.Data,
    ) = with(writer) {
        name("commentsMutations")
        DeleteAdapter3.obj().nullable().toJson(this, customScalarAdapters, value.commentsMutations)
    }

}
