/*
 * Reads and writes the single optional defaultValue string of CareerTransfer.InterfaceTitleValue.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter8 : Adapter<CareerTransfer.InterfaceTitleValue> {
    private val RESPONSE_NAMES = listOf("defaultValue")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.InterfaceTitleValue {
        var defaultValue: String? = null

        // selectName returns 0 for defaultValue, skips keys not in RESPONSE_NAMES and returns -1
        // at the object's end, which breaks the loop. The reader must already be inside the
        // object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A JSON null and a missing key both give defaultValue = null, so the result is always
        // built.
        return CareerTransfer.InterfaceTitleValue(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.InterfaceTitleValue) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
