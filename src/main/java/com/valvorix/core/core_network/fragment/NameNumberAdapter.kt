/*
 * Reads and writes TeamSeasonPromotionFragment.Tour as a JSON object with a required string "name"
 * and a required integer "number". fromJson takes the keys in any order and builds the Tour only
 * after the loop ends. toJson writes them back in FIELD_NAMES order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NameNumberAdapter : Adapter<TeamSeasonPromotionFragment.Tour> {
  /**
   * Each position in this list is the branch number used in fromJson, 0 for name and 1 for number.
   * Reordering it means renumbering those branches.
   */
  private val FIELD_NAMES = listOf("name", "number")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamSeasonPromotionFragment.Tour {
    var name: String? = null
    var number: Int? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A key that never appeared leaves its variable null. missingField then raises an error naming
    // that key, so no partly filled Tour is returned.
    return TeamSeasonPromotionFragment.Tour(
      name = name ?: missingField(reader, "name"),
      number = number ?: missingField(reader, "number")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TeamSeasonPromotionFragment.Tour) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("number")
    IntAdapter.toJson(writer, customScalarAdapters, value.number)
  }
}
