/*
 * Serializes a FilterTransfersInput into the fields of a GraphQL input object and refuses to read
 * one back with error(). Year, window, transfers type, current page, sort and page size are
 * written on every call; the team list is the only optional field. The window, transfers type and
 * sort values each go through their own adapter.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.type.FilterTransfersInput

public object TransfersStatsInputAdapter : Adapter<FilterTransfersInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterTransfersInput = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterTransfersInput,
  ) {
    writer.name("year")
    IntAdapter.toJson(writer, customScalarAdapters, value.year)

    writer.name("window")
    StatWindowTransfersAdapter.toJson(writer, customScalarAdapters, value.window)

    // With teams Absent the object has six keys; Present(null) adds "teams": null, and
    // Present(listOf("a", "b")) adds "teams": ["a","b"].
    if (value.teams is Optional.Present) {
      writer.name("teams")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teams)
    }

    writer.name("transfersType")
    StatInOutAdapter.toJson(writer, customScalarAdapters, value.transfersType)

    writer.name("currentPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)

    writer.name("sort")
    StatTransferSortAdapter.toJson(writer, customScalarAdapters, value.sort)

    // The wire key is lowercase pagesize while the property is pageSize; the string must follow
    // the schema spelling, not the Kotlin name.
    writer.name("pagesize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
