/*
 * Reads and writes a Title object of the tournament matches filters query, whose only field,
 * defaultValue, may be null. Nothing is checked after the loop, so an absent defaultValue and a
 * JSON null both produce a Title whose defaultValue is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

object DefaultValueAdapter22 : Adapter<GetTournamentMatchesTabFiltersDataQuery.Title> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentMatchesTabFiltersDataQuery.Title {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTournamentMatchesTabFiltersDataQuery.Title(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentMatchesTabFiltersDataQuery.Title,
    ) {
        // The name is always written, so a null defaultValue comes out as an explicit JSON null
        // rather than being left out.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "defaultValue",
    )
}
