/*
 * Maps PostMutations, whose only field delete is an optional nested object that IdAdapter reads
 * and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteUserOwnPostMutation.Delete
import com.valvorix.core.core_network.DeleteUserOwnPostMutation.PostMutations

object DeleteMutationAdapter : Adapter<PostMutations> {

    private val RESPONSE_NAMES = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMutations {
        var delete: Delete? = null
        // Reads names until selectName returns anything but 0. An absent delete key and an
        // explicit JSON null both leave delete as null, so the two cases look the same after
        // parsing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> delete = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PostMutations(
            delete = delete,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMutations) {
        writer.name("delete")
        // obj() opens and closes the nested object around IdAdapter's output, and nullable()
        // writes JSON null for a null delete, so the key is always present.
        IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.delete)
    }
}
