/*
 * Maps the single optional defaultValue field between JSON and CareerTransfer.Title.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TitleAdapter3 : com.apollographql.apollo.api.Adapter<CareerTransfer.Title> {
    private val RESPONSE_NAMES: List<String>
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): CareerTransfer.Title {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and a missing name also leaves
                // defaultValue null, so both {} and {"defaultValue":null} yield Title(null).
                0 -> defaultValue = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return CareerTransfer.Title(defaultValue)
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: CareerTransfer.Title
    ) {
        // The name is always written, so Title(null) serialises as {"defaultValue":null}.
        writer.name("defaultValue")
        com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    init {
        RESPONSE_NAMES = listOf("defaultValue")
    }
}
