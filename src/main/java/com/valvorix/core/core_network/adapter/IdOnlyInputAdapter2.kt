/*
 * Writes the "id" variable of GetTeamInformationQuery as a string field. Opening and closing the
 * surrounding JSON object is left to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamInformationQuery

internal object IdOnlyInputAdapter2 {
  fun toJson(writer: JsonWriter, value: GetTeamInformationQuery, customScalarAdapters: CustomScalarAdapters, isEncodingVariables: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
