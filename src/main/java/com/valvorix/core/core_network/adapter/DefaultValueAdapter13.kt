/*
 * Maps a DefaultValueData object, which has one optional string named "defaultValue", to and from
 * JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.DefaultValueData

object DefaultValueAdapter13 : Adapter<DefaultValueData> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValueData {
        var _defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and an absent key leaves the variable
                // at its initial null. Both cases give defaultValue = null rather than an error.
                0 -> _defaultValue =
                    NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DefaultValueData(
            defaultValue = _defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultValueData) {
        writer.name("defaultValue")
        // A null value is written as an explicit JSON null under the key; the key is not omitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
