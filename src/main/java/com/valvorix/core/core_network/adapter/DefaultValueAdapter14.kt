/*
 * Reads and writes the LastName object of GetPlayerStatisticsBySeasonIdQuery, which holds one
 * optional string under defaultValue. Unlike the adapters for required fields, fromJson makes no
 * missingField check, so it never fails for a missing key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object DefaultValueAdapter14 : Adapter<GetPlayerStatisticsBySeasonIdQuery.LastName> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.LastName {
        // Stays null when the key is absent or its value is JSON null, so both give
        // LastName(defaultValue = null) and cannot be told apart afterwards.
        var defaultValue: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetPlayerStatisticsBySeasonIdQuery.LastName(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.LastName) {
        // Only the name and value are written; opening and closing the surrounding object is left
        // to the caller, such as an obj() wrapper.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
