/*
 * Converts GetTournamentParticipantsQuery.Title, a model with a single optional defaultValue
 * string, to and from JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

object DefaultValueInputAdapter3 : Adapter<GetTournamentParticipantsQuery.Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentParticipantsQuery.Title {
        var defaultValue: String? = null
        // The loop runs once for each defaultValue key and ends when selectName reports the end of
        // the object. If the key never appears or holds JSON null, Title(defaultValue = null)
        // results instead of an error.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTournamentParticipantsQuery.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTournamentParticipantsQuery.Title) {
        // The key is written even when defaultValue is null, so the output always holds it,
        // possibly as JSON null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
