/*
 * Writes the variables of GetPlayerPositionsQuery into an already open JSON object as a single
 * "id" string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerPositionsQuery

object IdInputAdapter {
    fun write(
        writer: JsonWriter,
        value: GetPlayerPositionsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
