/*
 * Converts the CardTitle of GetTagPersonHeaderDataByIdQuery to and from JSON: its one optional
 * field, defaultValue, is read through a name-matching loop and written back as a single pair.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

internal object DefaultValueAdapter25 : Adapter<GetTagPersonHeaderDataByIdQuery.CardTitle> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.CardTitle {
        // Stays null if the key never appears or its JSON value is null, and there is no
        // missingField check, so both cases give a CardTitle with defaultValue null.
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetTagPersonHeaderDataByIdQuery.CardTitle(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTagPersonHeaderDataByIdQuery.CardTitle) {
        // Only the pair is written; opening and closing the surrounding object is left to the
        // caller.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
