/*
 * Converts the object holding one optional defaultValue string between JSON and
 * GetTagTeamHeaderDataByIdQuery.DefaultValue. fromJson reads fields until the object ends, and
 * toJson hands off to writeValue, which writes the same single field back. Like the other adapters
 * here, it works inside an object whose braces the caller opens and closes, for example through
 * obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueAdapter10 :
    com.apollographql.apollo.api.Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValue> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTagTeamHeaderDataByIdQuery.DefaultValue {
        // Stays null when the field is absent or JSON null, so {} and {"defaultValue":null} both
        // give DefaultValue(null), and no missingField check follows.
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamHeaderDataByIdQuery.DefaultValue(defaultValue)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.DefaultValue,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.DefaultValue,
    ) {
        writer.name("defaultValue")
        com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
