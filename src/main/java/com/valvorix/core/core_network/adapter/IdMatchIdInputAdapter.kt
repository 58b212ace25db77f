/*
 * Writes the id and matchId variables of GetPlayerMatchStatInfoQuery, in that order, into an
 * already opened JSON object, both as plain strings.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery

object IdMatchIdInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: GetPlayerMatchStatInfoQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Neither value is checked or skipped, so both keys are always present in the output.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("matchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    }
}
