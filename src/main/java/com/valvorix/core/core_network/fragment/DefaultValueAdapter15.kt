/*
 * Converts between a JSON object holding one optional defaultValue string and
 * NewsContentFragment.Title.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter15 : Adapter<NewsContentFragment.Title> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment.Title {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The Title is built inside the loop as soon as selectName stops matching. An
                    // empty object, or one without defaultValue, gives a Title whose defaultValue
                    // is null.
                    return NewsContentFragment.Title(
                        defaultValue = defaultValue
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment.Title) {
        // The name is always written, with a JSON null when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "defaultValue"
    )
}
