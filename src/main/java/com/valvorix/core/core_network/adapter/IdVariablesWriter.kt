/*
 * Writes the variables of GetTagTeamHeaderDataByIdQuery as a single id entry. withDefaultValues is
 * accepted but does not change what is written.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object IdVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetTagTeamHeaderDataByIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        // Non-null StringAdapter, so id is always written as a JSON string.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
