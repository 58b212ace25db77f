/*
 * Reads and writes the data of FirebaseAuthMutation, whose only field is authMutations, passing
 * the nested object to FirebaseSigninAdapter made nullable.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FirebaseAuthMutation

object AuthMutationsAdapter5 : Adapter<FirebaseAuthMutation.Data> {
    private val RESPONSE_NAMES = listOf("authMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseAuthMutation.Data {
        var _authMutations: FirebaseAuthMutation.AuthMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null or a missing key both leave authMutations null, and the loop ends on
                // any result other than 0.
                0 -> _authMutations = FirebaseSigninAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FirebaseAuthMutation.Data(
            authMutations = _authMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirebaseAuthMutation.Data) {
        // The name is always written, so a null value comes out as authMutations: null.
        writer.name("authMutations")
        FirebaseSigninAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }
}
