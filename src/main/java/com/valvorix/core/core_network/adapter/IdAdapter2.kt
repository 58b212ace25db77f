/*
 * Reads and writes the result of the user-post deletion mutation, an object whose single required
 * string sits under the JSON key "id" but lands in the deleteId property.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteUserPostMutation

object IdAdapter2 : Adapter<DeleteUserPostMutation.Delete> {
    private val RESPONSE_NAMES = listOf("id")
    /**
     * The JSON name and the property name differ, so "id" is used both for the key lookup and for
     * the missingField error, which throws when the key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserPostMutation.Delete {
        var deleteId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deleteId = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return DeleteUserPostMutation.Delete(
            deleteId = (deleteId ?: missingField(reader, "id"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserPostMutation.Delete) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.deleteId)
    }

}
