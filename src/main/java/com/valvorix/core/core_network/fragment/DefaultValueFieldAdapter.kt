/*
 * Works like DefaultValueAdapter10 but builds a TitleAlias: one optional defaultValue string, read
 * from and written into an object the caller has already opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DefaultValueFieldAdapter : Adapter<TitleAlias> {
    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleAlias {
        var defaultValue: String? = null
        while (true) {
            // Index 0 is the only key handled, and the loop stops on any other result, so an
            // object with no defaultValue key gives TitleAlias a null value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TitleAlias(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleAlias) {
        // No null check is needed here, because NullableStringAdapter writes a JSON null when
        // defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
