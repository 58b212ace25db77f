/*
 * Writes the one variable of the current-club-seasons query, its id, as a JSON string; there is no
 * read direction.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetCurrentClubSeasonsNameAndTeamIdQuery

internal object IdVariablesAdapter {
    public fun writeVariables(
        writer: JsonWriter,
        `value`: GetCurrentClubSeasonsNameAndTeamIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The id is written unconditionally and cannot be null, because StringAdapter takes a
        // non-null String.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
