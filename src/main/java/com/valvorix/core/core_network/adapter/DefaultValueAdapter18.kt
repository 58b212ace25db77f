/*
 * Reads and writes the single nullable defaultValue string of
 * GetTagPersonHeaderDataByIdQuery.LastNameData. It works on an object the caller has already
 * opened: fromJson consumes matching names until selectName reports none, and toJson emits the one
 * name-value pair without object delimiters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object DefaultValueAdapter18 : Adapter<GetTagPersonHeaderDataByIdQuery.LastNameData> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.LastNameData {
        var defaultValue: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing key and a JSON null both end up as null here, so the two cases cannot be told
        // apart after parsing.
        return GetTagPersonHeaderDataByIdQuery.LastNameData(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.LastNameData) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
