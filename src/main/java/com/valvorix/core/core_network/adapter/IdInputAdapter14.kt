/*
 * Writes the id variable of GetTournamentParticipantsQuery as a named JSON string field, inside an
 * object that the caller must already have begun.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

internal object IdInputAdapter14  {
    fun write(writer: JsonWriter, value: GetTournamentParticipantsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")

        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
