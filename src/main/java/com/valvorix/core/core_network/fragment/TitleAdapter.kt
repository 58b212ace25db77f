/*
 * Maps a Title with one nullable defaultValue string to and from JSON; toJson always writes the
 * key and emits JSON null when the value is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.fragment.TitledFragment.Title

object TitleAdapter : Adapter<Title> {
    private val RESPONSE_KEYS = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Title {
        var defaultValue: String? = null
        // Unlisted keys do not stop reading; the loop ends only when no listed key remains, and a
        // missing defaultValue leaves null instead of failing.
        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Title(defaultValue = defaultValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
