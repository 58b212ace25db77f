/*
 * Converts a Nationality between JSON and Kotlin: a required name string and a required picture
 * object whose fields MainFieldAdapter4 handles.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NamePictureAdapter3 : Adapter<Nationality> {
  private val RESPONSE_NAMES: List<String> = listOf("name", "picture")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nationality {
    var name: String? = null
    var picture: PictureOwnerFragment.Picture1? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // picture is read through obj() without nullable(), so it must be a JSON object, and the
        // result is cast to PictureOwnerFragment.Picture1, which throws if the adapter yields
        // another type.
        1 -> picture = MainFieldAdapter4.obj().fromJson(reader, customScalarAdapters) as PictureOwnerFragment.Picture1
        else -> break
      }
    }

    if (name == null) {
      missingField(reader, "name")
    }

    // Both fields are required; missingField ends parsing with an error when either key never
    // appeared.
    if (picture == null) {
      missingField(reader, "picture")
    }

    return Nationality(
      name = name,
      picture = picture
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nationality) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("picture")
    MainFieldAdapter4.obj().toJson(writer, customScalarAdapters, value.picture)
  }
}
