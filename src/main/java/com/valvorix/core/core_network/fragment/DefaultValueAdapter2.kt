/*
 * Maps an object with a single optional defaultValue string to
 * TagPersonInfoFragment.DefaultValueData and back. Nothing is checked after reading, so an absent
 * defaultValue and a JSON-null defaultValue both give null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter2 : Adapter<TagPersonInfoFragment.DefaultValueData> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.DefaultValueData {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here, unlike StringAdapter.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagPersonInfoFragment.DefaultValueData(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonInfoFragment.DefaultValueData) {
        writer.name("defaultValue")
        // A null defaultValue is written as an explicit JSON null rather than being left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
