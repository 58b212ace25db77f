/*
 * Does the same defaultValue reading and writing as DefaultValueFragmentAdapter, but produces
 * TagPersonInfoFragment.DefaultValue, the type nested under a tag's person info.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueNestedAdapter : Adapter<TagPersonInfoFragment.DefaultValue> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.DefaultValue {
        var _defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is the only match, so only defaultValue is taken before the loop exits.
                0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent or null defaultValue gives a result whose defaultValue is null, with no
        // missingField check.
        return TagPersonInfoFragment.DefaultValue(
            defaultValue = _defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonInfoFragment.DefaultValue,
    ) {
        writer.name("defaultValue")
        // Null is emitted as JSON null rather than the key being skipped.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
