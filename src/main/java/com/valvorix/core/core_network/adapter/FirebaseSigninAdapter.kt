/*
 * Reads and writes the auth-mutations object of FirebaseAuthMutation, whose one required field,
 * firebaseSignin, is handled by TypenameWithCommentFragmentAdapter through obj(true). Unlike the
 * nullable wrappers beside it, fromJson insists that the field is present. toJson, via write,
 * always emits the field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FirebaseAuthMutation

object FirebaseSigninAdapter : Adapter<FirebaseAuthMutation.AuthMutations> {

    private val RESPONSE_NAMES = listOf(
        "firebaseSignin",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirebaseAuthMutation.AuthMutations {
        var firebaseSignin: FirebaseAuthMutation.FirebaseSignin? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so the inner adapter can rewind over it, for
                // example to read fragment fields after __typename.
                0 -> firebaseSignin = TypenameWithCommentFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without firebaseSignin ends in missingField, never in an AuthMutations that
        // holds null.
        return FirebaseAuthMutation.AuthMutations(
            firebaseSignin = firebaseSignin ?: missingField(reader, "firebaseSignin")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirebaseAuthMutation.AuthMutations) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirebaseAuthMutation.AuthMutations) = with(writer) {
        name("firebaseSignin")
        // There is no nullable() wrapper here, which matches the non-null field read above.
        TypenameWithCommentFragmentAdapter.obj(true).toJson(this, customScalarAdapters, value.firebaseSignin)
    }
}
