/*
 * Reads and writes the one nullable string, defaultValue, of a
 * GetTagTournamentHeaderDataByIdQuery.Title, using NullableStringAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object DefaultValueAdapter8 : Adapter<GetTagTournamentHeaderDataByIdQuery.Title> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTournamentHeaderDataByIdQuery.Title {
        var defaultValue: String? = null

        // The loop stops at the first selectName result other than 0. If the key never appears,
        // defaultValue stays null and no error is raised, because Title accepts a null here.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetTagTournamentHeaderDataByIdQuery.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.Title
    ) {
        // The key is written even when the value is null, so a null title comes out as
        // "defaultValue": null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
