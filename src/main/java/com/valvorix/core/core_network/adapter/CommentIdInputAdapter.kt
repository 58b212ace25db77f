/*
 * Writes the three fields of a CommentIdInput as JSON name/value pairs, into an object the caller
 * has already opened. commentId and objectId go out as strings, and objectClass goes through its
 * enum type adapter.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.CommentIdInput

object CommentIdInputAdapter {

    fun writeInput(writer: com.apollographql.apollo.api.json.JsonWriter, value: CommentIdInput, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withNulls: Boolean) {
        writer.name("commentId")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
        writer.name("objectId")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("objectClass")
        com.valvorix.core.core_network.type.adapter.ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
    }

}
