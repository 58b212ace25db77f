/*
 * Apollo adapter that reads and writes the OnTagPersonExtra object, which holds one required list
 * of Picture values under the key citizenship. Each list element is handled by MainNameAdapter2,
 * wrapped as an object inside a JSON array, so fromJson and toJson mirror each other field for
 * field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj

object CitizenshipAdapter :
    com.apollographql.apollo.api.Adapter<TagPlayerRecommendationInfoFragment.OnTagPersonExtra> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "citizenship"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagPlayerRecommendationInfoFragment.OnTagPersonExtra {
    var citizenship: List<Picture>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() consumes the JSON array and obj() the braces of each element, so MainNameAdapter2
        // only sees the fields inside each picture.
        0 -> citizenship =
            MainNameAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so an absent key stops parsing here instead of building an object with
    // no list.
    if (citizenship == null) {
      com.apollographql.apollo.api.missingField(reader, "citizenship")
    }
    return TagPlayerRecommendationInfoFragment.OnTagPersonExtra(
      citizenship = citizenship
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagPlayerRecommendationInfoFragment.OnTagPersonExtra
  ) {
    writer.name("citizenship")
    MainNameAdapter2.obj().list().toJson(writer,
        customScalarAdapters, value.citizenship)
  }
}
