/*
 * Maps the FirstNameData object of GetTagPersonHeaderDataByIdQuery to and from JSON, carrying one
 * nullable string under defaultValue. Reading tolerates a missing key, and writing always emits
 * the key, even when its value is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object DefaultValueWrapperAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.FirstNameData> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.FirstNameData {
        // Assigned each time the key matches, so a repeated defaultValue key leaves the last value
        // read; if the key never appears, the result holds null.
        var defaultValue: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTagPersonHeaderDataByIdQuery.FirstNameData(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.FirstNameData) {
        // NullableStringAdapter writes JSON null for a null value rather than skipping the key, so
        // the output always has defaultValue.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
