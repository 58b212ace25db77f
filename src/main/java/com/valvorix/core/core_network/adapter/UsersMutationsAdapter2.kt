/*
 * Maps the top-level Data of EditProfileMutation to and from JSON; its single usersMutations field
 * is optional, and its contents are handled by UpdateProfileAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.EditProfileMutation

object UsersMutationsAdapter2 : Adapter<EditProfileMutation.Data> {
  private val FIELD_NAMES = listOf("usersMutations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation.Data {
    var _usersMutations: EditProfileMutation.UsersMutations? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj() steps into the nested object, and nullable() lets a JSON null through as null.
        0 -> _usersMutations = UpdateProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check, so a response without usersMutations still yields Data with
    // usersMutations = null.
    return EditProfileMutation.Data(
      usersMutations = _usersMutations
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation.Data) {
    writer.name("usersMutations")
    UpdateProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.usersMutations)
  }
}
