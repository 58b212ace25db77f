/*
 * Maps the one nullable defaultValue string of GetTagTournamentHeaderDataByIdQuery.Winner to and
 * from JSON. Neither method opens or closes the JSON object, so the caller must already be inside
 * it, as obj() does for nested adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object DefaultValueInputAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.Winner> {
    private val fieldNames = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentHeaderDataByIdQuery.Winner {
        var _defaultValue: String? = null
        // selectName gives 0 for defaultValue, and any other result ends the loop. An absent key
        // leaves null and a repeated key keeps the last value, so a Winner is always built and no
        // field is required.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        return GetTagTournamentHeaderDataByIdQuery.Winner(
            defaultValue = _defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.Winner,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
