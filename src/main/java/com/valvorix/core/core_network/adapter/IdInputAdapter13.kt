/*
 * Writes the variables of GetTournamentsTeamParticipatedQuery, putting its id under the "id" key
 * as a JSON string. The enclosing object must already be open on the writer.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

object IdInputAdapter13 {
    @Suppress("UNCHECKED_CAST")
    fun write(
        writer: JsonWriter,
        value: GetTournamentsTeamParticipatedQuery,
        customScalarAdapters: CustomScalarAdapters,
        isOptional: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
