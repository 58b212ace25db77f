/*
 * Reads and writes a JSON object with a single optional defaultValue string, mapping it to
 * DefaultValueFragment.DefaultValue.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueFragmentAdapter : Adapter<DefaultValueFragment.DefaultValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultValueFragment.DefaultValue {
        var _defaultValue: String? = null
        // The loop stops at the first name outside RESPONSE_NAMES or at the end of the object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If defaultValue never appeared, the result holds null and nothing fails.
        return DefaultValueFragment.DefaultValue(
            defaultValue = _defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultValueFragment.DefaultValue) {
        writer.name("defaultValue")
        // A null defaultValue is written as a JSON null, so the key always appears in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
