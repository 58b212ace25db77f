/*
 * Serialises a FilterTeamTransfersInput as the six fields of a JSON input object. Unlike the
 * Optional-based StatFilterInputAdapter, it writes every field unconditionally, delegating each
 * value to the matching scalar or enum adapter. Because it never opens or closes an object itself,
 * the caller must provide the enclosing braces.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.FilterTeamTransfersInput

public object TransfersFilterInputAdapter : Adapter<FilterTeamTransfersInput> {
  /**
   * This input type is never parsed from a response, so reading always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FilterTeamTransfersInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FilterTeamTransfersInput,
  ) {
    // Each name call must come directly before its value, because JsonWriter pairs them in the
    // order they are written. With year set, the output begins "year":<number>.
    writer.name("year")
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
    writer.name("window")
    StatWindowTransfersAdapter.toJson(writer, customScalarAdapters, value.window)
    writer.name("transfersType")
    StatInOutAdapter.toJson(writer, customScalarAdapters, value.transfersType)
    writer.name("currentPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.currentPage)
    writer.name("sort")
    StatTransferSortAdapter.toJson(writer, customScalarAdapters, value.sort)
    // The key is written as the lowercase string pagesize and takes its value from pageSize. For
    // example, a pageSize of 20 produces "pagesize":20.
    writer.name("pagesize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
