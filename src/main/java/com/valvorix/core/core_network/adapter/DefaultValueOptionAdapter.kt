/*
 * Maps the one nullable defaultValue string of GetTeamSeasonsQuery.InterfaceTitle to and from
 * JSON. Both methods work inside an object that the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamSeasonsQuery

object DefaultValueOptionAdapter : Adapter<GetTeamSeasonsQuery.InterfaceTitle> {
    private val fieldNames = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamSeasonsQuery.InterfaceTitle {
        // This starts as null and is set only when selectName returns 0. Any other result breaks
        // the loop, so an absent key yields an InterfaceTitle whose defaultValue is null rather
        // than an error.
        var _defaultValue: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        return GetTeamSeasonsQuery.InterfaceTitle(
            defaultValue = _defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamSeasonsQuery.InterfaceTitle,
    ) {
        // This key is written every time, even for a null value, because NullableStringAdapter
        // writes JSON null for null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
