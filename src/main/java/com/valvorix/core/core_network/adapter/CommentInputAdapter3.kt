/*
 * Serializes the variables of EditCommentMutation as name-value pairs into a JsonWriter, writing
 * commentId, objectId, objectClass and text in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.EditCommentMutation
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

internal object CommentInputAdapter3 {
    fun write(
        writer: JsonWriter,
        value: EditCommentMutation,
        customScalarAdapters: CustomScalarAdapters,
        strict: Boolean
    ) {
        // No beginObject or endObject is written here, so the caller must already have opened the
        // JSON object these four pairs belong to.
        writer.name("commentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
        writer.name("objectId")
        StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("objectClass")
        ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
