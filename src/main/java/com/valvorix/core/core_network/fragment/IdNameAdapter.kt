/*
 * Converts a MatchBettingOddsFragment.Bookmaker to and from a JSON object with two required string
 * fields, id and name. fromJson fills locals as matching names arrive, in any order, and builds
 * the result once selectName reports no further listed name; toJson always writes id first, then
 * name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdNameAdapter : Adapter<MatchBettingOddsFragment.Bookmaker> {
  /**
   * selectName returns the position of the matched name in this list, so index 0 means id and 1
   * means name; reordering this list changes which branch gets each value.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchBettingOddsFragment.Bookmaker {
    // Null means not seen yet; a field still null when the scan ends goes to missingField, which
    // throws rather than giving a default.
    var id: String? = null
    var name: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return MatchBettingOddsFragment.Bookmaker(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name")
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchBettingOddsFragment.Bookmaker
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
