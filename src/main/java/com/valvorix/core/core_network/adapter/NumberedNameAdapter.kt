/*
 * Converts a tour object with two required members, an integer "number" and a string "name", to
 * and from GetTournamentMatchesTabFiltersDataQuery.Tour.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

object NumberedNameAdapter : Adapter<GetTournamentMatchesTabFiltersDataQuery.Tour> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentMatchesTabFiltersDataQuery.Tour {
    var number: Int? = null
    var name: String? = null

    while(true) {
      // The indexes follow NAMES, with 0 for number and 1 for name; reordering NAMES without
      // changing these branches would put values into the wrong variables.
      when (reader.selectName(NAMES)) {
        0 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each required member is checked on its own, so an object such as {"name":"A"} fails on
    // "number"; missingField throws and stops at the first absent field.
    if (number == null) {
      missingField(reader, "number")
    }

    if (name == null) {
      missingField(reader, "name")
    }
    return GetTournamentMatchesTabFiltersDataQuery.Tour(
      number = number,
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTournamentMatchesTabFiltersDataQuery.Tour,
  ) {
    writer.name("number")
    IntAdapter.toJson(writer, customScalarAdapters, value.number)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val NAMES: List<String> = listOf("number", "name")
}
