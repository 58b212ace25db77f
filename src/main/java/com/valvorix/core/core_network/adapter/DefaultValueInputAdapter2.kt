/*
 * Converts the DefaultValueInput of the tag-team header query to and from JSON, reading and
 * writing its one nullable string field, defaultValue. fromJson makes no begin-object or
 * end-object calls, so the caller must already have the reader positioned inside the object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueInputAdapter2 : Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValueInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValueInput {
        // Stays null both when the key is absent and when its value is JSON null; there is no
        // missingField check, so both cases give defaultValue = null.
        var defaultValue: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetTagTeamHeaderDataByIdQuery.DefaultValueInput(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValueInput) {
        // The name is always written, so a null value is emitted as "defaultValue": null rather
        // than omitted.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES = listOf("defaultValue")
}
