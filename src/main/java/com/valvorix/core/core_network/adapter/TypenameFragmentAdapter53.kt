/*
 * Converts FacebookAuthMutation.FacebookSignin to and from JSON as a __typename string plus the
 * fields of a fragment read by SignInFragmentAdapter. fromJson reads __typename, then rewinds and
 * lets the fragment adapter read the same object into authResult. toJson writes __typename and
 * then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.FacebookAuthMutation
import com.valvorix.core.core_network.fragment.SignInFragmentAdapter

object TypenameFragmentAdapter53 : Adapter<FacebookAuthMutation.FacebookSignin> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FacebookAuthMutation.FacebookSignin {
        var typename: String? = null
        // The label makes break@loop leave the while loop rather than only the when.
        loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val resultAuthResult = SignInFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The fragment is always read, but __typename is also required: missingField throws if it
        // was absent.
        return FacebookAuthMutation.FacebookSignin(typename = typename ?: missingField(reader, "__typename"), authResult = resultAuthResult)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FacebookAuthMutation.FacebookSignin
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SignInFragmentAdapter.toJson(writer, customScalarAdapters, value.authResult)
    }
}
