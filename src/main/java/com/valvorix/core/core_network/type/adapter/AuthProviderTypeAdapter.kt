/*
 * Maps AuthProviderType to and from a JSON string for Apollo: fromJson reads a string token, and
 * toJson writes the value's rawValue.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.AuthProviderType

object AuthProviderTypeAdapter : Adapter<AuthProviderType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthProviderType {
        // A null returned by nextString fails at the !! with a NullPointerException before
        // fromRawValue is reached.
        return AuthProviderType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthProviderType) {
        writer.value(value.rawValue)
    }
}
