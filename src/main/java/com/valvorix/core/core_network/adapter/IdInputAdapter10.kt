/*
 * Writes the variables of GetTeamMatchesTabFiltersDataQuery as JSON: a single "id" member, taken
 * from the query's queryId and written as a plain string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object IdInputAdapter10 {
  fun write(
    writer: JsonWriter,
    `value`: GetTeamMatchesTabFiltersDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.queryId)
  }
}
