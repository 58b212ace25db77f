/*
 * Writes the "id" variable of GetPlayerInjuriesQuery as a non-null string field. The caller must
 * already have opened the surrounding object on the writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

internal object IdInputAdapter9 {
  fun toJson(writer: JsonWriter, value: GetPlayerInjuriesQuery, customScalarAdapters: CustomScalarAdapters, isEncodingVariables: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
