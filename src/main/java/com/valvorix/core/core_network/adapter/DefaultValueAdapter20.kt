/*
 * Maps the DefaultValue selection of GetTagPersonHeaderDataByIdQuery to and from JSON through one
 * optional string field, defaultValue. fromJson reads names until none match and then builds the
 * object. toJson writes the name and value back, and the caller opens and closes the enclosing
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

public object DefaultValueAdapter20 : Adapter<GetTagPersonHeaderDataByIdQuery.DefaultValue> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.DefaultValue {
        // Stays null if the response omits defaultValue or sends JSON null. Neither case raises a
        // missing-field error.
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagPersonHeaderDataByIdQuery.DefaultValue(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.DefaultValue
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
