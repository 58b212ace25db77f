/*
 * Converts DeleteAccountMutation.Data to and from JSON; its only field, authMutations, is a
 * nullable nested object handled by DeleteAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteAccountMutation

object AuthMutationsPayloadAdapter : Adapter<DeleteAccountMutation.Data> {
    private val RESPONSE_NAMES = listOf("authMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.Data {
        var _authMutations: DeleteAccountMutation.AuthMutations? = null
        while (true) {
            // The loop runs until selectName gives anything but 0, which it does once the object's
            // names run out.
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null yields null here without DeleteAdapter2 being called.
                0 -> _authMutations = DeleteAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so an absent authMutations key leaves the field null,
        // the same as an explicit null.
        return DeleteAccountMutation.Data(
            authMutations = _authMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteAccountMutation.Data) {
        writer.name("authMutations")
        // The key is always written; a null authMutations becomes a JSON null.
        DeleteAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }
}
