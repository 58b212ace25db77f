/*
 * Maps the "defaultValue" string of a season title in GetTeamSeasonsQuery to and from JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamSeasonsQuery

internal object DefaultValueAdapter15 : Adapter<GetTeamSeasonsQuery.Title> {
    private val RESPONSE_KEYS = listOf<String>(
        "defaultValue"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSeasonsQuery.Title {
        var defaultValue: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // NullableStringAdapter accepts a JSON null, so defaultValue can be null even when
                // the key is present.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent key and a null value both give a Title whose defaultValue is null.
        return GetTeamSeasonsQuery.Title(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamSeasonsQuery.Title) {
        // The key is written even when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
