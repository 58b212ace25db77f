/*
 * Writes the single variable of a GetTournamentSeasonsWithStatQuery, its id, as a string field
 * named id. No beginObject or endObject is called here, so the caller must place the output inside
 * an object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery

public object IdInputAdapter2 {
    public fun write(
        writer: JsonWriter,
        value: GetTournamentSeasonsWithStatQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
