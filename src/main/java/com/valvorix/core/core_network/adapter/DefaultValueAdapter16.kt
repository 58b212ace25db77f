/*
 * Converts between a JSON object with one optional string field, defaultValue, and Title. Unlike
 * the adapters with required fields, nothing here throws when the field is absent.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery.Title

object DefaultValueAdapter16 : Adapter<Title> {
    private val RESPONSE_NAMES = listOf("defaultValue")
    /**
     * Uses NullableStringAdapter, so an explicit JSON null and a missing key both leave
     * _defaultValue null. If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Title {
        var _defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Title(
            defaultValue = _defaultValue
        )
    }

    /**
     * Always writes the defaultValue name, and writes JSON null for a null value instead of
     * leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Title) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
