/*
 * Reads and writes GetPersonCostTabDataQuery.Title, an object with one nullable string,
 * defaultValue. Unlike an adapter for a required field, fromJson has no missing-field check: the
 * loop collects the value if the key appears, and the result is built either way.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

internal object DefaultValueDataAdapter : Adapter<GetPersonCostTabDataQuery.Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPersonCostTabDataQuery.Title {
        var _defaultValue: String? = null
        reader.let {
            while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    0 -> _defaultValue = NullableStringAdapter.fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            // If defaultValue was absent or JSON null, the Title is built with defaultValue =
            // null.
            return GetPersonCostTabDataQuery.Title(
                defaultValue = _defaultValue,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.Title,
    ) {
        // The key is always written, so a null value round-trips as "defaultValue": null rather
        // than being omitted.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
