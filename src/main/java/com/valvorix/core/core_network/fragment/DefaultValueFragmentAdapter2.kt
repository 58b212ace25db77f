/*
 * Converts between JSON and FragmentData.SportName, whose only field is the nullable defaultValue
 * string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueFragmentAdapter2 : Adapter<FragmentData.SportName> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.SportName {
        var defaultValue: String? = null
        while (true) {
            // selectName returns the field's index in RESPONSE_NAMES, and any other result ends
            // the loop, so defaultValue stays null when the key is absent.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and an explicit null give the same result here, since no missingField
        // check is made.
        return FragmentData.SportName(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.SportName) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData.SportName) {
        // Only the field is written, without beginObject, so the caller must already have opened
        // the enclosing object.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")
}
