/*
 * Converts the delete result of DeleteCommentMutation, a single required string id, to and from
 * JSON. The braces of the delete object are left to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteCommentMutation

/**
 * Holds no mutable state: RESPONSE_NAMES is its only field and is never changed, so one instance
 * serves every call.
 */
object IdInputAdapter16 : Adapter<DeleteCommentMutation.Delete> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.Delete {
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response lacks id, _id stays null and missingField fails the parse.
        return DeleteCommentMutation.Delete(
            id = _id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.Delete) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
