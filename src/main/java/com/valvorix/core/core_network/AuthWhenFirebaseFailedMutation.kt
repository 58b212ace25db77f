/*
 * Wraps an email and password sign-in mutation whose result is the shared AuthResult fragment: a
 * new-user flag plus a session with a token and short user data. CredentialsAdapter writes the
 * variables, and AuthMutationsAdapter3 parses the reply into Data. There authMutations may be
 * null, but a present emailPasswordSignin never is.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AuthMutationsAdapter3
import com.valvorix.core.core_network.adapter.CredentialsAdapter
import com.valvorix.core.core_network.fragment.AuthResult

data class AuthWhenFirebaseFailedMutation(
    val email: String,
    // Spelled like the operation's `$passsword` variable.
    val passsword: String,
) : Mutation<AuthWhenFirebaseFailedMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // This object is the source of both variable values, so the keys written must be email and
        // passsword to match the document.
        CredentialsAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = AuthMutationsAdapter3.obj()

    override fun name(): String = OPERATION_NAME

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = OPERATION_ID

    data class Data(val authMutations: AuthMutations?) : Mutation.Data

    data class AuthMutations(val emailPasswordSignin: EmailPasswordSignin)

    /**
     * typename holds the response's __typename, and authResult carries the fields that the
     * AuthResult fragment selects on that same object.
     */
    data class EmailPasswordSignin(
        val typename: String,
        val authResult: AuthResult,
    )

    companion object {
        const val OPERATION_ID = "01972b39fea846047dd73e29c020db611e65d5b4e26544bf113d215014cf6f12"
        val QUERY_DOCUMENT: String
            get() =
                "mutation AuthWhenFirebaseFailed(\$email: String!, \$passsword: String!) { authMutations { emailPasswordSignin(email: \$email, password: \$passsword) { __typename ...AuthResult } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment AuthResult on UserSigninResult { newUser session { token user { __typename ...UserShortDataFragment } } }"

        const val OPERATION_NAME: String = "AuthWhenFirebaseFailed"
    }
}
