/*
 * Writes the three variables of DeleteCommentMutation, commentId, objectId and objectClass, as
 * named fields into a JSON object that the caller has already opened. Nothing is read back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.DeleteCommentMutation
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

object CommentInputAdapter4 {
    fun writeInput(
        writer: JsonWriter,
        value: DeleteCommentMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Every field is written unconditionally, so all three keys are always emitted.
        // objectClass goes through ObjectClassAdapter rather than a string adapter.
        writer.name("commentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
    }
}
