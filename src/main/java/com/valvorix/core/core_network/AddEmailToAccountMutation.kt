/*
 * Declares an Apollo GraphQL mutation that takes one email string and asks the server to recreate
 * email authentication for the current user. The server's answer is a single boolean nested under
 * authMutations. EmailInputAdapter turns this instance into the request variables.
 * AuthMutationsAdapter2 reads the response into Data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AuthMutationsAdapter2
import com.valvorix.core.core_network.adapter.EmailInputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class AddEmailToAccountMutation(
  val email: String,
) : Mutation<AddEmailToAccountMutation.Data> {
  /**
   * Apollo's obj() wraps the adapter for an object-typed result, so the response's data object is
   * parsed into Data.
   */
  override fun adapter(): Adapter<Data> = AuthMutationsAdapter2.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = "87b1115214bae7b428d901eb00dc9375862cf360773debb5488f9f7875273dde"

  override fun name(): String = "AddEmailToAccount"

  /**
   * The whole instance is passed to the writer, so the email property supplies the $email variable
   * that the document declares as String!.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = EmailInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  /**
   * authMutations is nullable, so callers must handle a null here even when the request itself
   * succeeds.
   */
  data class Data(
    val authMutations: AuthMutations?,
  ) : Mutation.Data

  data class AuthMutations(
    val recreateEmailAuthForUser: Boolean,
  )

  companion object {
    /**
     * The getter rebuilds the string on every access. ${'$'} emits a literal dollar sign so Kotlin
     * does not treat $email as string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddEmailToAccount(${'$'}email: String!) { authMutations { recreateEmailAuthForUser(input: { email: ${'$'}email } ) } }"
  }
}
