/*
 * Reads and writes BestPostsTagsFragment.Nationality as a JSON object with a required "name"
 * string and a required nested "picture" object. Both methods wrap MainAdapter9 with obj(), which
 * opens and closes the nested object around its fields. That keeps the picture's keys under their
 * own "picture" entry instead of mixing them with name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NamePictureAdapter2 : Adapter<BestPostsTagsFragment.Nationality> {
  /**
   * Indices here drive fromJson's branches: 0 reads name, 1 reads picture.
   */
  private val FIELD_NAMES = listOf("name", "picture")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BestPostsTagsFragment.Nationality {
    var name: String? = null
    var picture: PictureHostFragment.Picture2? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> picture = MainAdapter9.obj().fromJson(reader, customScalarAdapters) as PictureHostFragment.Picture2
        else -> break
      }
    }

    // If either key is absent, missingField stops the read with an error naming it, rather than
    // returning a Nationality with a missing part.
    return BestPostsTagsFragment.Nationality(
      name = name ?: missingField(reader, "name"),
      picture = picture ?: missingField(reader, "picture")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BestPostsTagsFragment.Nationality) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("picture")
    MainAdapter9.obj().toJson(writer, customScalarAdapters, value.picture)
  }
}
