/*
 * Parses and writes a roster's average age as two required integers, years and months, kept as
 * separate fields rather than one combined number.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object YearsMonthsAdapter : com.apollographql.apollo.api.Adapter<TeamInformation.RosterAverageAge> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "years",
      "months"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamInformation.RosterAverageAge {
    var years: Int? = null
    var months: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // IntAdapter rejects a JSON null, so a null years or months fails inside this call rather
        // than at the checks after the loop.
        0 -> years = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> months = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (years == null) {
      com.apollographql.apollo.api.missingField(reader, "years")
    }
    // For {"years":27} the loop stops with months still null, so missingField throws for months
    // and no RosterAverageAge is built.
    if (months == null) {
      com.apollographql.apollo.api.missingField(reader, "months")
    }
    return TeamInformation.RosterAverageAge(
      years = years,
      months = months
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamInformation.RosterAverageAge
  ) {
    writer.name("years")
    IntAdapter.toJson(writer, customScalarAdapters, value.years)
    writer.name("months")
    IntAdapter.toJson(writer, customScalarAdapters, value.months)
  }
}
