/*
 * Reads a DefaultValue from a JSON object the caller has already opened and writes it back into
 * one, carrying only the optional defaultValue string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DefaultValueAdapter10 : Adapter<DefaultValue> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValue {
        var defaultValue: String? = null
        while (true) {
            // selectName returns the key's index in RESPONSE_NAMES, and any other result ends the
            // loop; a missing key leaves defaultValue null, which gives the same result as a JSON
            // null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DefaultValue(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultValue) {
        // The key is written even when the value is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
