/*
 * Converts the updateProfile result of EditProfileMutation between JSON and
 * EditProfileMutation.UpdateProfile. Apart from __typename, its fields come from the fragment
 * handled by UserInfoFragmentAdapter. fromJson records __typename, rewinds, and lets the fragment
 * adapter read the same object. write emits __typename followed by the fragment's fields in one
 * object, so reading and writing agree on a flat layout.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.EditProfileMutation
import com.valvorix.core.core_network.fragment.UserInfoFragmentAdapter

internal object TypenameFragmentAdapter45 : com.apollographql.apollo.api.Adapter<EditProfileMutation.UpdateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): EditProfileMutation.UpdateProfile {
  var __typename:String? = null
  while (true) {
    when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
    }
  }
  // The fragment reads the same object again from its start
  reader.rewind()
  // Called without obj(), so UserInfoFragmentAdapter reads plain fields from the object already
  // open instead of a nested object.
  val userProfileFragment_1 = UserInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
  return EditProfileMutation.UpdateProfile(
   __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
   userProfileFragment = userProfileFragment_1
  )
}

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters:
	 				   com.apollographql.apollo.api.CustomScalarAdapters, value: EditProfileMutation.UpdateProfile) {
        write(writer, customScalarAdapters, value)
    }
    
    private val RESPONSE_NAMES = listOf("__typename")


    internal fun write(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: EditProfileMutation.UpdateProfile) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight after __typename, in the same object,
        // matching how fromJson reads them.
        UserInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.userProfileFragment)
  }
  
}
