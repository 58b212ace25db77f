/*
 * Describes one GraphQL sign-in mutation for the Apollo runtime. An instance carries the idToken
 * variable, the companion holds the operation text, name and id, and the Mutation overrides hand
 * these over when the call is built. Variables are written through IdTokenAdapter.writeIdToken,
 * and the reader from adapter() turns the response into Data, whose nested AuthMutations and
 * FirebaseSignin classes mirror the selection set. The sign-in type is fixed to EMAIL_PASSWORD
 * inside the document, so the token is the only value that varies between calls.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.AuthMutationsAdapter5
import com.valvorix.core.core_network.adapter.IdTokenAdapter
import com.valvorix.core.core_network.fragment.AuthResult

@Suppress("DEPRECATION", "DEPRECATED_SYMBOL_WITH_MESSAGE", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNUSED")
class FirebaseAuthMutation(
  val idToken: String
) : Mutation<FirebaseAuthMutation.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = QUERY_DOCUMENT
  /**
   * Passes this whole instance to IdTokenAdapter.writeIdToken, so the variable written comes from
   * idToken; withDefaults is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    IdTokenAdapter.writeIdToken(writer, this, customScalarAdapters, withDefaults)
  }

  override fun adapter(): Adapter<Data> =
      AuthMutationsAdapter5.obj()
  /**
   * Equality and hashCode both rest on idToken alone, so two instances built from the same token
   * compare equal and work as the same map key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FirebaseAuthMutation) return false
    if (idToken != other.idToken) return false
    return true
  }

  override 
    fun hashCode(): Int {
      var __result = idToken.hashCode()
      return __result
  }
  override 
    fun toString(): String = 
      """
      |FirebaseAuthMutation(idToken=$idToken)
      """.trimMargin()

  data class AuthMutations(
    val firebaseSignin: FirebaseSignin
  )

  /**
   * authMutations is nullable, so a parsed response may carry no sign-in result at all; when it is
   * present, firebaseSignin is required.
   */
  data class Data(
    val authMutations: AuthMutations?
  ) : Mutation.Data

  data class FirebaseSignin(
    val typename: String,
    val authResult: AuthResult
  )

  companion object {
    const val OPERATION_ID: String = "47829eb4059eb53aa1bf3238577704147ece2e83e3b1a86f310f3f4c54960995"
    /**
     * The GraphQL document used to create this mutation
     */
    val QUERY_DOCUMENT: String
      get() = "mutation FirebaseAuth(\$idToken: String!) { authMutations { firebaseSignin(idToken: \$idToken, signinType: EMAIL_PASSWORD) { __typename ...AuthResult } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment AuthResult on UserSigninResult { newUser session { token user { __typename ...UserShortDataFragment } } }"
    const val OPERATION_NAME: String = "FirebaseAuth"
  }
}
