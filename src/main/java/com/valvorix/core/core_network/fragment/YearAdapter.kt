/*
 * Reads and writes a CareerTransfer.Year, an object holding a single required string field named
 * "year".
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object YearAdapter : Adapter<CareerTransfer.Year> {
  private val NAMES = listOf("year")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.Year {
    // This stays null until the "year" key is read, which is how a missing field is detected after
    // the loop.
    var year: String? = null
    OUT@ while (true) {
      when (reader.selectName(NAMES)) {
        0 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@OUT
      }
    }
    // If "year" was absent, missingField throws, so a Year is never built without a value.
    return CareerTransfer.Year(
      year = year ?: missingField(reader, "year")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CareerTransfer.Year,
  ) {
    // StringAdapter takes a non-null string, matching the required field that fromJson enforces.
    writer.name("year")
    StringAdapter.toJson(writer, customScalarAdapters, value.year)
  }
}
