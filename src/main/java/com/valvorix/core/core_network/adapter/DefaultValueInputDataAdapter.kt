/*
 * Maps GetPlayerSeasonsForStatQuery.Title to and from JSON, where it is an object with one
 * optional string field, defaultValue. Because the field is nullable, reading never fails on its
 * absence, and writing always emits the key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

internal object DefaultValueInputDataAdapter : Adapter<GetPlayerSeasonsForStatQuery.Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerSeasonsForStatQuery.Title {
        var _defaultValue: String? = null
        reader.let {
            while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    // Index 0 is the only name read, and any other selectName result stops the
                    // loop.
                    0 -> _defaultValue = NullableStringAdapter.fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            // A missing key and an explicit JSON null both end up as defaultValue = null, so the
            // two cases cannot be told apart afterwards.
            return GetPlayerSeasonsForStatQuery.Title(
                defaultValue = _defaultValue,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerSeasonsForStatQuery.Title,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
