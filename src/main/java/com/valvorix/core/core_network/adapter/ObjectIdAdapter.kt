/*
 * Writes the "id" variable of a GetTeamTransferWindowsQuery to a JSON writer as a string, as one
 * name/value pair inside an object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamTransferWindowsQuery

object ObjectIdAdapter {
    fun writeId(
        writer: JsonWriter,
        value: GetTeamTransferWindowsQuery,
        customScalarAdapters: CustomScalarAdapters,
        includeDefaults: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
