/*
 * Reads and writes a Tour object with three required scalars: an integer number and two dates. The
 * dates startDate and endDate are kept as plain strings. They are never parsed or compared, so
 * nothing here checks that startDate comes before endDate.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.Tour

object NumberDateRangeAdapter : Adapter<Tour> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "number",
    "startDate",
    "endDate"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tour {
    var number: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    // Index 0 is number, 1 is startDate and 2 is endDate, matching RESPONSE_NAMES. A repeated key
    // overwrites the earlier value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> endDate = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in the order number, startDate, endDate, and the first failure throws. For
    // example, an object with only endDate reports number as missing, not startDate.
    if (number == null) missingField(reader, "number")

    if (startDate == null) missingField(reader, "startDate")

    if (endDate == null) missingField(reader, "endDate")

    return Tour(
      number = number,
      startDate = startDate,
      endDate = endDate
    )
  }

  /**
   * Fields are written in the same order as RESPONSE_NAMES, inside an object the caller opens and
   * closes.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tour) {
    writer.name("number")
    IntAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
  }
}
