/*
 * Writes the "idToken" entry of a FirebaseAuthMutation as a JSON string. Only the name and value
 * are written, so the caller must have opened the enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.FirebaseAuthMutation

object IdTokenAdapter {
    fun writeIdToken(writer: JsonWriter, value: FirebaseAuthMutation,  customScalarAdapters: CustomScalarAdapters, fromResponse: Boolean) {
        writer.name("idToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
    }
}
