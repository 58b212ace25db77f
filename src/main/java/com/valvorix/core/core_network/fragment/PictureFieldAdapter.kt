/*
 * Converts between a JSON object with one required field, picture, and
 * OptionalTagPersonExtraModels.Country, handing the nested picture object to MainFieldAdapter3 in
 * both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureFieldAdapter : Adapter<OptionalTagPersonExtraModels.Country> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "picture"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalTagPersonExtraModels.Country {
    var picture_: PictureFragment.MainField? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps MainFieldAdapter3 so the nested value is read within its own JSON object
        // scope rather than the outer one.
        0 -> picture_ = MainFieldAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // picture is required: missingField returns Nothing, so if the key never appeared it throws
    // with the reader's position instead of building a Country.
    return OptionalTagPersonExtraModels.Country(
        picture = picture_ ?: missingField(reader, "picture")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionalTagPersonExtraModels.Country
  ) {
    writer.name("picture")
    // Mirrors fromJson, so the output has the same single key and nested object shape.
    MainFieldAdapter3.obj().toJson(writer, customScalarAdapters, value.picture)
  }
}
