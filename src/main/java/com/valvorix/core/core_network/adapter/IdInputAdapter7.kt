/*
 * Serializes the variables of GeTournamentTransferWindowsQuery, writing its tournamentId under the
 * JSON name id, so the variable name sent differs from the Kotlin property name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery

object IdInputAdapter7 {

    fun write(
        writer: JsonWriter,
        value: GeTournamentTransferWindowsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
    }
}
