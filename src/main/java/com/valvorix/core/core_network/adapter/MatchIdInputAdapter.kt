/*
 * Writes the single optional variable of GetFifaTableDataQuery, matchId, into an open JSON object,
 * but only when the caller supplied it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetFifaTableDataQuery

object MatchIdInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: GetFifaTableDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // An absent optional input is left out of the variables
        if (value.matchId is Optional.Present) {
            writer.name("matchId")
            // present() unwraps the Optional.Present. NullableStringAdapter lets an explicitly
            // supplied null be sent as JSON null.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.matchId)
        }
    }
}
