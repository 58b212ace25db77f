/*
 * Builds AuthWhenFirebaseFailedMutation.EmailPasswordSignin from JSON by reading the __typename
 * field, then reading the same object again through SignInFragmentAdapter for the sign-in data.
 * Parsing makes two passes over one object, which relies on the reader being able to rewind.
 * Writing emits __typename before handing the rest of the object to the fragment adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.AuthWhenFirebaseFailedMutation
import com.valvorix.core.core_network.fragment.SignInFragmentAdapter

internal object TypenameFragmentAdapter50: Adapter<AuthWhenFirebaseFailedMutation.EmailPasswordSignin> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AuthWhenFirebaseFailedMutation.EmailPasswordSignin {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // The fragment pass runs before the typename check, so a missing __typename is only
        // reported after the sign-in fields have been parsed.
        val authResult = SignInFragmentAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) missingField(reader, "__typename")

        return AuthWhenFirebaseFailedMutation.EmailPasswordSignin(typename, authResult)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthWhenFirebaseFailedMutation.EmailPasswordSignin) {
        writer.name("__typename")

        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // This writes into the same open object with no extra braces, so the fragment's fields sit
        // beside __typename.
        SignInFragmentAdapter.toJson(writer, customScalarAdapters, value.authResult)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
