/*
 * Reads and writes DefaultValue, whose only field "defaultValue" is an optional string; nothing
 * here calls missingField, so the object parses even when the key is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetUserCommentsQuery

object DefaultValueAdapter6 : Adapter<GetUserCommentsQuery.DefaultValue> {
    private val FIELD_NAMES = listOf(
        "defaultValue"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.DefaultValue {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // NullableStringAdapter accepts JSON null, and a missing key leaves the variable
                // null as well, so {} and {"defaultValue":null} both give defaultValue = null.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserCommentsQuery.DefaultValue(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.DefaultValue
    ) {
        // The name is always written, so a null value comes out as "defaultValue": null rather
        // than being left out.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
