/*
 * Converts SportsFragment.Name to and from JSON with one nullable defaultValue string. Nothing
 * here is required. An object lacking defaultValue, or holding null for it, yields
 * Name(defaultValue = null) instead of an error.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SportsFragmentNameAdapter : Adapter<SportsFragment.Name> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsFragment.Name {
        var _defaultValue: String? = null
        // The loop ends on any selectName result other than 0; a repeated defaultValue keeps the
        // last one read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SportsFragment.Name(
            defaultValue = _defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SportsFragment.Name) {
        // The defaultValue key is still written when the value is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
