/*
 * Writes the single playerId variable of GetPlayerTeaserMatchesQuery as a JSON string. It adds
 * only the name and value, so the caller must open and close the enclosing variables object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerTeaserMatchesQuery

object PlayerIdVariablesAdapter {

    fun writeVariables(
        writer: JsonWriter,
        value: GetPlayerTeaserMatchesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        val playerIdAdapter = StringAdapter
        writer.name("playerId")
        playerIdAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }

}
