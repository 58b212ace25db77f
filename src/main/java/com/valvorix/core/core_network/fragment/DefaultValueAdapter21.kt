/*
 * Converts the LastName part of TagPersonFullInfoFragment to and from JSON: fromJson scans the
 * object for its one field and builds the value, and toJson writes it back.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueAdapter21 : Adapter<TagPersonFullInfoFragment.LastName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonFullInfoFragment.LastName {
        // Stays null when the key is absent, so a missing defaultValue and an explicit JSON null
        // both give LastName(defaultValue = null), with no required-field check.
        var _defaultValue: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TagPersonFullInfoFragment.LastName(
                defaultValue = _defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPersonFullInfoFragment.LastName) {
        // The key is always written, even when defaultValue is null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "defaultValue"
    )
}
