/*
 * Turns a JSON object with an optional defaultValue string into IdSourceData.Title and back.
 * fromJson loops until selectName stops matching, and toJson delegates to write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.IdSourceData

object OptionDefaultValueAdapter : Adapter<IdSourceData.Title> {
    private val RESPONSE_FIELDS = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.Title {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // NullableStringAdapter lets an explicit JSON null through as a null defaultValue.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is checked here, because the absence of defaultValue is a valid, null result.
        return IdSourceData.Title(defaultValue = defaultValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.Title) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * Emits defaultValue even when it is null, writing a JSON null.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
