/*
 * Writes the variables of GetTeamSeasonsAndTournamentsQuery as JSON. Only id is emitted, as a
 * string field, into an object the caller has opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamSeasonsAndTournamentsQuery

internal object IdInputAdapter5 {
    fun write(
        writer: JsonWriter,
        value: GetTeamSeasonsAndTournamentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
