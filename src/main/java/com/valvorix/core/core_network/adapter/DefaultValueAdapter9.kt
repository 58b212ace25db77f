/*
 * Converts the single-field DefaultValue object of GetTagTeamHeaderDataByIdQuery between JSON and
 * its model. toJson simply forwards to write, and fromJson keeps reading fields until selectName
 * no longer returns a match.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueAdapter9 : Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValue> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValue) = write(writer, customScalarAdapters, value)

    /**
     * A key's position in this list is the index selectName returns, so branch 0 below stands for
     * "defaultValue".
     */
    private val keys = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValue {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(keys)) {
                // The field is optional: a JSON null or an absent key both leave defaultValue
                // null, and if the key appears twice the last value wins.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamHeaderDataByIdQuery
            .DefaultValue(defaultValue = defaultValue)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValue) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
