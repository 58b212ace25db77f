/*
 * Converts the data block of AuthWhenFirebaseFailedMutation between JSON and
 * AuthWhenFirebaseFailedMutation.Data, reading and writing its single authMutations field through
 * EmailPasswordSigninAdapter wrapped as a nullable nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AuthWhenFirebaseFailedMutation

object AuthMutationsAdapter3 : Adapter<AuthWhenFirebaseFailedMutation.Data> {
    private val RESPONSE_NAMES = listOf("authMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthWhenFirebaseFailedMutation.Data {
        var _authMutations: AuthWhenFirebaseFailedMutation.AuthMutations? = null
        while (true) {
            // Any result other than 0 ends the loop, which happens once the object has no more
            // names; if authMutations appeared twice, the later value would win.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the nested object's braces around EmailPasswordSigninAdapter, and
                // nullable() turns a JSON null into a null field.
                0 -> _authMutations = EmailPasswordSigninAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing authMutations key is not an error here; the field just stays null.
        return AuthWhenFirebaseFailedMutation.Data(
                authMutations = _authMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthWhenFirebaseFailedMutation.Data) {
        writer.name("authMutations")
        // The key is written even when authMutations is null, as a JSON null.
        EmailPasswordSigninAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }
}
