/*
 * Maps the AuthMutations object of GoogleAuthMutation to and from JSON. Its only field,
 * googleSignin, must be present when reading, and TypenameFragmentAdapter21 reads and writes it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GoogleAuthMutation

object GoogleSigninAdapter : Adapter<GoogleAuthMutation.AuthMutations> {
    /**
     * Field names are read until selectName returns something other than 0. If googleSignin is
     * still null at that point, the field was absent, and missingField throws rather than building
     * a result with a gap.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleAuthMutation.AuthMutations {
        var googleSignin: GoogleAuthMutation.GoogleSignin? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering through obj(true) holds the whole nested object in memory, so the
                // delegate can read it more than once.
                0 -> googleSignin = TypenameFragmentAdapter21.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GoogleAuthMutation.AuthMutations(
            googleSignin = googleSignin ?: missingField(reader, "googleSignin")
        )
    }

    /**
     * Only the name/value pair is written, with no braces, so the writer must already be inside an
     * open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoogleAuthMutation.AuthMutations) {
        writer.name("googleSignin")
        TypenameFragmentAdapter21.obj(true).toJson(writer, customScalarAdapters, value.googleSignin)
    }

    private val RESPONSE_NAMES = listOf("googleSignin")
}
