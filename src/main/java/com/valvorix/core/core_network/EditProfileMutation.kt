/*
 * Describes the Apollo GraphQL mutation "EditProfile", which updates the user's profile and reads
 * it back through UserProfileFragment. Apollo calls document() and id() to send the operation,
 * serializeVariables to write the five constructor values, and adapter() to parse the response
 * into Data, then UsersMutations, then UpdateProfile.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.UsersMutationsAdapter2
import com.valvorix.core.core_network.adapter.ProfileInputAdapter
import com.valvorix.core.core_network.fragment.UserProfileFragment

/**
 * The Optional fields let a caller leave out avatar, city, countryCode or bio, which is different
 * from sending them as null. nickname is always required, matching String! in the document.
 */
data class EditProfileMutation(
  val avatar: Optional<Any?>,
  val city: Optional<String?>,
  val countryCode: Optional<String?>,
  val bio: Optional<String?>,
  val nickname: String
) : Mutation<EditProfileMutation.Data> {
  override fun name(): String = "EditProfile"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


  override fun id(): String = OPERATION_ID

  /**
   * Parsing of the whole response tree is delegated to UsersMutationsAdapter2, wrapped with obj().
   */
  override fun adapter(): Adapter<Data> = UsersMutationsAdapter2.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Writing of the variables is delegated to ProfileInputAdapter, which receives this mutation
    // so it can read the constructor fields.
    ProfileInputAdapter.ProfileInputMapper(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val usersMutations: UsersMutations?
  ) : Mutation.Data

  /**
   * __typename is kept next to the fragment data because the document asks for it before spreading
   * UserProfileFragment.
   */
  data class UpdateProfile(
    val __typename: String,
    val userProfileFragment: UserProfileFragment
  )

  data class UsersMutations(
    val updateProfile: UpdateProfile?
  )

  companion object {
    public const val OPERATION_ID: String =
        "c49a2a15c58bfdc126e0507f882bdce7604723b4a3b3bdbefe11e8a475b4bb40"

    /**
     * The string is rebuilt on each access. ${'$'} puts in a literal dollar sign, so the GraphQL
     * variables are not treated as Kotlin string templates. In the document, avatar is sent as
     * avatarUrl, and city and countryCode are nested under location.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation EditProfile(${'$'}avatar: URL, ${'$'}city: String, ${'$'}countryCode: String, ${'$'}bio: String, ${'$'}nickname: String!) { usersMutations { updateProfile(input: { profile: { avatarUrl: ${'$'}avatar location: { city: ${'$'}city countryCode: ${'$'}countryCode }  bio: ${'$'}bio nickname: ${'$'}nickname }  } ) { __typename ...UserProfileFragment } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment UserProfileFragment on User { id name createTime daysRegistered bio email location { city country { __typename ...CountryFragment } } rating { position rating } avatar { url } roles { id: ID } hasActiveSubscription currentAuthProvider }"
  }
}
