/*
 * Reads and writes UserProfileFragment.Rating as a JSON object with two required string fields,
 * "position" and "rating". Both stay text, so no number parsing happens here even for rating.
 * fromJson accepts the keys in any order, and toJson always writes position first.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PositionRatingAdapter : Adapter<UserProfileFragment.Rating> {
  /**
   * Positions in this list are the branch numbers in fromJson, 0 for position and 1 for rating.
   */
  private val FIELD_NAMES = listOf("position", "rating")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserProfileFragment.Rating {
    var position: String? = null
    var rating: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> position = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rating = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent key makes missingField raise an error for that field name, so a Rating is built
    // only when both were read.
    return UserProfileFragment.Rating(
      position = position ?: missingField(reader, "position"),
      rating = rating ?: missingField(reader, "rating")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UserProfileFragment.Rating) {
    writer.name("position")
    StringAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("rating")
    StringAdapter.toJson(writer, customScalarAdapters, value.rating)
  }
}
