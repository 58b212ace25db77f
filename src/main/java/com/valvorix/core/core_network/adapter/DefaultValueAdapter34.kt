/*
 * Maps a JSON object with an optional "defaultValue" string to DefaultValueInput2 of
 * GetTagTeamHeaderDataByIdQuery and writes it back. No field is required here. A missing key and a
 * JSON null both give a null defaultValue, and write always emits the key, writing null when the
 * value is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object DefaultValueAdapter34 : Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValueInput2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValueInput2 {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so {"defaultValue": null} and {} lead
                // to the same result.
                0 -> defaultValue = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // There is no missingField check, so an empty object still yields a valid instance.
        return GetTagTeamHeaderDataByIdQuery.DefaultValueInput2(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValueInput2) {
        write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("defaultValue")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValueInput2) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
