/*
 * Parses and writes the Delete result of DeleteUserOwnPostMutation, whose only field is the
 * required string id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteUserOwnPostMutation

object IdAdapter : Adapter<DeleteUserOwnPostMutation.Delete> {

    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeleteUserOwnPostMutation.Delete {
        // The JSON key is id, but the value ends up in the postId property of the result.
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Example: {"id": "42"} yields Delete(postId = "42"), while an object without id makes
        // missingField throw.
        return DeleteUserOwnPostMutation.Delete(
            postId = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeleteUserOwnPostMutation.Delete
    ) {
        // The property is written back under the JSON name id, not postId, so written output uses
        // the same key that fromJson expects.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
}
