/*
 * Converts an object with one "authMutations" field to and from
 * FacebookAuthMutation.FacebookAuthData, and hands the nested object to FacebookSigninAdapter when
 * reading and when writing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FacebookAuthMutation

internal object AuthMutationsAdapter4 : Adapter<FacebookAuthMutation.FacebookAuthData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FacebookAuthMutation.FacebookAuthData {
        // Stays null when the key is absent or its JSON value is null. nullable() accepts both, so
        // neither case raises a missing-field error.
        var authMutations: FacebookAuthMutation.FacebookAuthMutations? = null

        while (true) {
            // Index 0 assigns the value. Any other result from selectName ends the loop, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> authMutations = FacebookSigninAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FacebookAuthMutation.FacebookAuthData(
            authMutations = authMutations
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FacebookAuthMutation.FacebookAuthData
    ) {
        // Writes only a name/value pair and opens no object itself, so the writer must already be
        // inside one.
        writer.name("authMutations")
        FacebookSigninAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.authMutations)
    }

    private val RESPONSE_NAMES = listOf("authMutations")
}
