/*
 * Converts the data object of the Google auth mutation to and from JSON. It holds one optional
 * field, authMutations, whose nested object is read and written by GoogleSigninAdapter. That
 * adapter is wrapped with obj() and nullable(), so null is accepted in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GoogleAuthMutation

object AuthMutationsAdapter : Adapter<GoogleAuthMutation.GoogleAuthData> {

    private val RESPONSE_NAMES = listOf(
        "authMutations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleAuthMutation.GoogleAuthData {
        var _authMutations: GoogleAuthMutation.AuthMutations? = null
        while (true) {
            // selectName returns the position of the key in RESPONSE_NAMES, so 0 means
            // authMutations and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _authMutations = GoogleSigninAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check here, so an absent key leaves authMutations null instead
        // of failing the parse.
        return GoogleAuthMutation.GoogleAuthData(
            authMutations = _authMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleAuthMutation.GoogleAuthData) {
        writer.name("authMutations")
        GoogleSigninAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }
}
