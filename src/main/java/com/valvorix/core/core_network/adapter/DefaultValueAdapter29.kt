/*
 * Reads and writes GetTagTeamHeaderDataByIdQuery.DefaultValueData2, an object whose one field,
 * defaultValue, is a nullable string.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object DefaultValueAdapter29: Adapter<GetTagTeamHeaderDataByIdQuery.DefaultValueData2> {
    /**
     * defaultValue is the only name matched, and its index 0 selects the branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.DefaultValueData2 {
        var _defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter returns null for a JSON null and the string otherwise.
                0 -> _defaultValue =NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If defaultValue never appeared, the field stays null rather than failing.
        return GetTagTeamHeaderDataByIdQuery.DefaultValueData2(
            defaultValue = _defaultValue
        )
    }

    /**
     * Only the name and value are written and no object is opened, so the caller must have one
     * open; for example, a null defaultValue gives "defaultValue": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.DefaultValueData2) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
