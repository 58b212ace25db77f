/*
 * Serializes the variables of the tournament matches filters query by writing the single required
 * "id" variable as a string into an object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

object IdInputAdapter11 {
    fun write(
        writer: JsonWriter,
        value: GetTournamentMatchesTabFiltersDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
