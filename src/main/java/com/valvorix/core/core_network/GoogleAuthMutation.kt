/*
 * Describes a GraphQL mutation that signs a user in with a Google auth token. Apollo writes
 * authToken as the request variable and sends the document, which carries two fragment definitions
 * along with the operation. The reply is parsed into GoogleAuthData, then AuthMutations, then
 * GoogleSignin. GoogleSignin holds the __typename and an AuthResult fragment read from the same
 * JSON object. All classes compare by value.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.AuthMutationsAdapter
import com.valvorix.core.core_network.adapter.AuthTokenInputAdapter
import com.valvorix.core.core_network.fragment.AuthResult

class GoogleAuthMutation(
    val authToken: String
) : Mutation<GoogleAuthMutation.GoogleAuthData> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean
    ) {
        // The input adapter reads authToken from this instance and writes it under the $authToken
        // variable that the document declares.
        AuthTokenInputAdapter.write(writer, this, customScalarAdapters, withUnknownFields)
    }

    /**
     * obj() wraps the adapter so it reads the fields inside the response's enclosing JSON object.
     */
    override fun adapter(): Adapter<GoogleAuthData> = AuthMutationsAdapter.obj()

    override fun name(): String = "GoogleAuth"

    override fun document(): String = MUTATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    /**
     * Literal persisted-operation identifier, kept apart from the document text.
     */
    override fun id(): String =
        "9129ba9e5fe0670eef4386ad5c08bf9f588278003d9d17ac8c6102a20f42c554"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleAuthMutation) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int = authToken.hashCode()

    override fun toString(): String = "GoogleAuthMutation(authToken=$authToken)"

    companion object {
        /**
         * The fragments AuthResult and UserShortDataFragment are defined after the operation
         * because GraphQL needs every fragment that a document spreads to be defined in that same
         * document; AuthResult itself spreads UserShortDataFragment for the session user.
         */
        val MUTATION_DOCUMENT: String
            get() = "mutation GoogleAuth(${'$'}authToken: String!)" +
                " { authMutations { googleSignin(authToken: ${'$'}authToken) { __typename" +
                " ...AuthResult } } }  fragment UserShortDataFragment on" +
                " User { id name avatar { url } hasActiveSubscription }  fragment" +
                " AuthResult on UserSigninResult { newUser session { token user {" +
                " __typename ...UserShortDataFragment } } }"
    }

    /**
     * authMutations is nullable, so a response without it parses to null and hashes to 0.
     */
    class GoogleAuthData(
        val authMutations: AuthMutations?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoogleAuthData) return false
            if (authMutations != other.authMutations) return false
            return true
        }

        override fun hashCode(): Int = authMutations?.hashCode() ?: 0

        override fun toString(): String = "Data(authMutations=$authMutations)"
    }

    /**
     * googleSignin is non-null, so whenever authMutations is present it must carry a signin
     * result.
     */
    class AuthMutations(
        val googleSignin: GoogleSignin
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthMutations) return false
            if (googleSignin != other.googleSignin) return false
            return true
        }

        override fun hashCode(): Int = googleSignin.hashCode()

        override fun toString(): String = "AuthMutations(googleSignin=$googleSignin)"
    }

    /**
     * The document asks for __typename next to the spread, which gives the fragment's type
     * condition a concrete type to match; both values come from the same object.
     */
    class GoogleSignin(
        val typename: String,
        val authResult: AuthResult
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoogleSignin) return false
            if (typename != other.typename) return false
            if (authResult != other.authResult) return false
            return true
        }

        /**
         * Typename and fragment are mixed with the 31 multiplier, so two results differing in
         * either field hash differently in most cases.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + authResult.hashCode()
            return result
        }

        override fun toString(): String = "GoogleSignin(__typename=$typename, authResult=$authResult)"
    }
}
