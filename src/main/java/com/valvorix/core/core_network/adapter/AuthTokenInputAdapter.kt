/*
 * Writes the variables of a GoogleAuthMutation as a single authToken string entry, inside a JSON
 * object that the caller has already opened on the writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GoogleAuthMutation

object AuthTokenInputAdapter {
    fun write(
        writer: JsonWriter,
        value: GoogleAuthMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("authToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.authToken)
    }
}
