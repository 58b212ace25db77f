/*
 * Maps the authMutations object of AuthWhenFirebaseFailedMutation to and from JSON. Its one
 * required field, emailPasswordSignin, is delegated to TypenameFragmentAdapter50 wrapped by
 * obj(true) for both reading and writing.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AuthWhenFirebaseFailedMutation

internal object EmailPasswordSigninAdapter : Adapter<AuthWhenFirebaseFailedMutation.AuthMutations> {
    private val responseNames: List<String> = listOf("emailPasswordSignin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthWhenFirebaseFailedMutation.AuthMutations {
        var emailPasswordSignin: AuthWhenFirebaseFailedMutation.EmailPasswordSignin? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) buffers the nested object before handing it on, which gives the inner
                // adapter a reader it can rewind, whereas the plain obj() wrapper passes the
                // streaming reader through.
                0 -> emailPasswordSignin = TypenameFragmentAdapter50.obj(
                    true
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing key ends in missingField, which throws, so the result is never built without a
        // sign-in object.
        return AuthWhenFirebaseFailedMutation.AuthMutations(
            emailPasswordSignin ?: missingField(reader, "emailPasswordSignin")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthWhenFirebaseFailedMutation.AuthMutations) {
        writer.name("emailPasswordSignin")
        TypenameFragmentAdapter50.obj(
            true
        ).toJson(writer, customScalarAdapters, value.emailPasswordSignin)
    }
}
