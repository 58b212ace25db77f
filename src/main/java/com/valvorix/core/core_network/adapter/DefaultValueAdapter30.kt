/*
 * Converts the JSON object holding the single defaultValue field to and from
 * GetTagTeamTransfersQuery.DefaultValueData. fromJson walks the object's keys with selectName,
 * toJson forwards to write, and write emits the same key, so reading and writing agree on one
 * field name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object DefaultValueAdapter30 : Adapter<GetTagTeamTransfersQuery.DefaultValueData> {

    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.DefaultValueData {
        // Stays null both when the key is absent and when the JSON value is null. No missingField
        // check follows, so either case yields a DefaultValueData with a null defaultValue.
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamTransfersQuery.DefaultValueData(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.DefaultValueData) = write(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.DefaultValueData) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
