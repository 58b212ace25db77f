/*
 * Reads and writes TransferWindowFragmentVariables, a transfer window enum value paired with an
 * integer year. The window is handed to StatWindowTransfersAdapter and the year to IntAdapter.
 * Both must be present, or construction fails through missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.StatWindowTransfers
import com.valvorix.core.core_network.type.adapter.StatWindowTransfersAdapter

object TransfersWindowAdapter : Adapter<TransferWindowFragmentVariables> {
  private val RESPONSE_NAMES: List<String> = listOf("window", "year")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransferWindowFragmentVariables {
    var window: StatWindowTransfers? = null
    var year: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The enum conversion lives in StatWindowTransfersAdapter, so what any given window string
        // becomes is decided there, not here.
        0 -> window = StatWindowTransfersAdapter.fromJson(reader, customScalarAdapters)
        1 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // window is checked before year, so an object with neither key reports window as the missing
    // field.
    return TransferWindowFragmentVariables(
      window = window ?: missingField(reader, "window"),
      year = year ?: missingField(reader, "year")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransferWindowFragmentVariables,
  ) {
    writer.name("window")
    StatWindowTransfersAdapter.toJson(writer, customScalarAdapters, value.window)
    writer.name("year")
    // The year is written as a plain JSON integer, which mirrors how IntAdapter reads it.
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
  }
}
