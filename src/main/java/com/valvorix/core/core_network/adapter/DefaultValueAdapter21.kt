/*
 * Converts the Title object of GetTeamMatchesTabFiltersDataQuery to and from JSON, carrying one
 * optional string, defaultValue. fromJson takes names from the reader until selectName returns an
 * index outside the list, and toJson writes the single key back. The braces of the surrounding
 * object are left to whatever wraps this adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object DefaultValueAdapter21 : Adapter<GetTeamMatchesTabFiltersDataQuery.Title> {
    /**
     * Each name's position here is the index selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val RESPONSE_NAMES =
        listOf(
            "defaultValue",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamMatchesTabFiltersDataQuery.Title {
        // No missingField check follows, so an absent key and an explicit JSON null both give a
        // Title whose defaultValue is null.
        var defaultValue: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    defaultValue =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTeamMatchesTabFiltersDataQuery.Title(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamMatchesTabFiltersDataQuery.Title,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
