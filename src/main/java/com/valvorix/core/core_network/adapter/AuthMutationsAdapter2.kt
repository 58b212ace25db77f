/*
 * Converts the data of AddEmailToAccountMutation between JSON and its model. fromJson reads one
 * optional "authMutations" field and passes its nested object to RecreateEmailAuthAdapter. toJson
 * writes that field back through the same adapter chain.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddEmailToAccountMutation

object AuthMutationsAdapter2 : Adapter<AddEmailToAccountMutation.Data> {
    private val responseNames: List<String> = listOf("authMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEmailToAccountMutation.Data {
        var authMutations: AddEmailToAccountMutation.AuthMutations? = null
        // selectName returns 0 only for "authMutations" and skips unknown keys, so the loop ends
        // at the end of the object. A missing key leaves null, and a repeated key keeps the last
        // value read.
        while (reader.selectName(responseNames) == 0) {
            authMutations = RecreateEmailAuthAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return AddEmailToAccountMutation.Data(
            authMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEmailToAccountMutation.Data) {
        writer.name("authMutations")
        RecreateEmailAuthAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }
}
