/*
 * Reads and writes the authMutations object of DeleteAccountMutation, whose only field is the
 * required Boolean "delete". fromJson collects it by name, and toJson writes it back under the
 * same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.DeleteAccountMutation

internal object DeleteAdapter2 : Adapter<DeleteAccountMutation.AuthMutations> {
    /**
     * Index 0 from selectName corresponds to "delete".
     */
    private val responseNames: List<String> = listOf("delete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.AuthMutations {
        var delete: Boolean? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the loop ends without seeing "delete", missingField throws, so a built AuthMutations
        // always carries a Boolean.
        return DeleteAccountMutation.AuthMutations(
            delete ?: missingField(reader, "delete")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.AuthMutations) {
        writer.name("delete")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
    }
}
