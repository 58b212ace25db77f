/*
 * Reads and writes DefaultValueFragment.DefaultValueItem, a holder for one optional string, using
 * the same field logic for defaultValue as the SportName adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueItemAdapter : Adapter<DefaultValueFragment.DefaultValueItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValueFragment.DefaultValueItem {
        var defaultValue: String? = null
        while (true) {
            // Index 0 is defaultValue, and NullableStringAdapter accepts a JSON null as well as a
            // string.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField guard, so a response lacking defaultValue still yields an item,
        // with null in that field.
        return DefaultValueFragment.DefaultValueItem(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultValueFragment.DefaultValueItem) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Public and free of beginObject, so a parent adapter can emit this field inside an object it
     * has already opened; toJson adds nothing around it.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultValueFragment.DefaultValueItem) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
