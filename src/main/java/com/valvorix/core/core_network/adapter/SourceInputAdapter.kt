/*
 * Writes GetMatchSquadTabDataQuery's variables into a JSON object the caller has already opened:
 * id always, source only when it is set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object SourceInputAdapter {
  fun write(
    writer: JsonWriter,
    value: GetMatchSquadTabDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Optional.Absent source writes no key at all, while Optional.Present(null) writes source:
    // null through nullable(); present() unwraps the Optional around StatSourceListAdapter.
    if (value.source is Optional.Present) {
      writer.name("source")
      StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
    }
  }
}
