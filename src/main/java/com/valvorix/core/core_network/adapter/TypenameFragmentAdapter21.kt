/*
 * Builds GoogleAuthMutation.GoogleSignin from JSON by reading __typename and then handing the
 * whole object again to SignInFragmentAdapter, which fills authResult. write mirrors this by
 * emitting __typename followed by the fragment's own fields, so the fragment's keys sit beside
 * __typename in the same object rather than under a nested key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GoogleAuthMutation
import com.valvorix.core.core_network.fragment.SignInFragmentAdapter

object TypenameFragmentAdapter21 : Adapter<GoogleAuthMutation.GoogleSignin> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GoogleAuthMutation.GoogleSignin
    ) = write(writer, customScalarAdapters, value)

    private val keys = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GoogleAuthMutation.GoogleSignin {
        var typename: String? = null

        // Only index 0 keeps the loop running; the first other result from selectName triggers the
        // fragment read and the return.
        loop@ while (true) {
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Go back to the start of the object so the fragment adapter reads it again
                    reader.rewind()
                    // The reader must support rewinding for the step above to work. Because
                    // typename is checked only after the fragment has been parsed, a missing
                    // __typename is reported after SignInFragmentAdapter has already run.
                    val authResult = SignInFragmentAdapter.fromJson(reader, customScalarAdapters)

                    return GoogleAuthMutation.GoogleSignin(
                        typename = typename ?: missingField(reader, "__typename"),
                        authResult = authResult
                    )
                }
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleAuthMutation.GoogleSignin) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        SignInFragmentAdapter.toJson(writer, customScalarAdapters, value.authResult)
    }
}
