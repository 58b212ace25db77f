/*
 * Writes a GetTournamentSeasonsQuery's id as a string field named id into a JSON object that the
 * caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentSeasonsQuery

object IdJsonWriter {
    fun writeId(writer: JsonWriter, value: GetTournamentSeasonsQuery, customScalarAdapters: CustomScalarAdapters, isJson: Boolean) {
        // The writer pairs this name with the next value written, which is the id string.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
