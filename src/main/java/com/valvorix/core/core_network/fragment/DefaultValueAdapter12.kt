/*
 * Converts the NewsContentFragment Name object between JSON and Kotlin, reading and writing only
 * its defaultValue field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter12 : Adapter<NewsContentFragment.Name> {
    private val RESPONSE_NAMES = listOf(
        "defaultValue",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment.Name {
        var defaultValue: String? = null
        // Loops while selectName matches defaultValue. If the key repeats, the last value wins. If
        // it is absent or JSON null, the field stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return NewsContentFragment.Name(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment.Name) {
        // The key is always written, with JSON null when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
