/*
 * Describes the Facebook sign-in GraphQL mutation for an Apollo client. It supplies the operation
 * text, name and id, hands variable writing to AuthTokenWriter and hands response parsing to
 * AuthMutationsAdapter4, which yields the nested data classes below. The token travels as the
 * single $authToken variable, and the result nests as authMutations, then facebookSignin, then the
 * AuthResult fragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AuthMutationsAdapter4
import com.valvorix.core.core_network.adapter.AuthTokenWriter
import com.valvorix.core.core_network.fragment.AuthResult

data class FacebookAuthMutation(val authToken: String) : Mutation<FacebookAuthMutation.FacebookAuthData> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AuthTokenWriter.writeAuthToken(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<FacebookAuthMutation.FacebookAuthData> =
        AuthMutationsAdapter4.obj()

    companion object {
        private const val OPERATION_ID =
            "1ea2440849a4237a24ab0b9529122d5e7614980c0f085a369d3e04da1654291f"
        private const val OPERATION_NAME = "FacebookAuth"
        // A getter, so the text is rebuilt on each read. It must also define
        // UserShortDataFragment, because AuthResult spreads it.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation FacebookAuth(\$authToken: String!) { authMutations { facebookSignin(authToken: \$authToken) { __typename ...AuthResult } } } " +
                    " fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription } " +
                    " fragment AuthResult on UserSigninResult { newUser session { token user { __typename ...UserShortDataFragment } } }"
    }

    /**
     * Nullable, so callers must check authMutations before reading facebookSignin.
     */
    data class FacebookAuthData(val authMutations: FacebookAuthMutations?) : Mutation.Data

    data class FacebookAuthMutations(val facebookSignin: FacebookSignin)

    /**
     * typename holds the __typename that the selection requests, beside the fields of the
     * AuthResult fragment spread.
     */
    data class FacebookSignin(val typename: String, val authResult: AuthResult)
}
