/*
 * Converts the delete-post mutation's result object to and from JSON, holding one field, delete,
 * whose nested object is handled by IdAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteUserPostMutation

object DeleteAdapter : Adapter<DeleteUserPostMutation.PostMutations> {

    private val fieldNames = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserPostMutation.PostMutations {
        var delete: DeleteUserPostMutation.Delete? = null

        // Unlike the required fields in the other adapters, delete is wrapped with nullable() and
        // has no missingField check. A JSON null and an absent key both give a PostMutations whose
        // delete is null.
        while (reader.selectName(fieldNames) == 0) {
            delete = IdAdapter2.obj()
                .nullable()
                .fromJson(reader, customScalarAdapters)
        }

        return DeleteUserPostMutation.PostMutations(
            delete
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserPostMutation.PostMutations) {
        writer.name("delete")
        // nullable() writes a JSON null when value.delete is null, instead of calling IdAdapter2.
        IdAdapter2.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.delete)
    }
}
