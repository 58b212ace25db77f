/*
 * Maps the InterfaceTitle object of IdSourceData to and from JSON through one nullable string
 * field, defaultValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.IdSourceData

object DefaultValueAdapter11 : Adapter<IdSourceData.InterfaceTitle> {
    private val RESPONSE_NAMES = listOf("defaultValue")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.InterfaceTitle {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here, so defaultValue can be null
                // because of an explicit null or because the key never appeared.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so a response without defaultValue still yields an
        // InterfaceTitle whose defaultValue is null.
        return IdSourceData.InterfaceTitle(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.InterfaceTitle) {
        writer.name("defaultValue")
        // The key is always written, with a JSON null when defaultValue is null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
