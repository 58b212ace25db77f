/*
 * Reads and writes the usersMutations object of EditProfileMutation. Its optional updateProfile
 * object is handled by TypenameFragmentAdapter45 through a buffered, nullable wrapper in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.EditProfileMutation

internal object UpdateProfileAdapter :
    Adapter<EditProfileMutation.UsersMutations> {
    private val responseNames: List<String> = listOf("updateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation.UsersMutations {
        var updateProfile: EditProfileMutation.UpdateProfile? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // nullable() checks for a JSON null before obj(true) buffers anything, so a null
                // value yields updateProfile = null. A missing key also leaves it null, since no
                // missingField check follows.
                0 -> updateProfile = TypenameFragmentAdapter45.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EditProfileMutation.UsersMutations(
            updateProfile = updateProfile,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation.UsersMutations) {
        writer.name("updateProfile")
        // A null updateProfile is written as "updateProfile": null rather than being omitted.
        TypenameFragmentAdapter45.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateProfile)
    }
}
