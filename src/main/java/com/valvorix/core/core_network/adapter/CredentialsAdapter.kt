/*
 * Writes the email and passsword properties of the given mutation as two string fields into an
 * object the caller has already opened. It only writes and has no reading side.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.AuthWhenFirebaseFailedMutation

object CredentialsAdapter {

    fun toJson(
        writer: JsonWriter,
        value: AuthWhenFirebaseFailedMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("email")
        // StringAdapter takes a non-null String, so both properties must be set before this is
        // called.
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        writer.name("passsword")
        StringAdapter.toJson(writer, customScalarAdapters, value.passsword)
    }

}
