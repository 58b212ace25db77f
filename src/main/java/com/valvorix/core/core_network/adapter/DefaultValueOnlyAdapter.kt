/*
 * Reads and writes GetTagTournamentHeaderDataByIdQuery.Subtitle, whose only field is a nullable
 * "defaultValue" string. Neither method opens or closes an object, so the caller must already be
 * inside one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

internal object DefaultValueOnlyAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.Subtitle> {

    val RESPONSE_NAMES = listOf(
        "defaultValue",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentHeaderDataByIdQuery.Subtitle {
        var defaultValue: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so an explicit null and a missing key
                // both leave defaultValue null. A repeated key overwrites the earlier value.
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTournamentHeaderDataByIdQuery.Subtitle(
          defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentHeaderDataByIdQuery.Subtitle) {
        writer.name("defaultValue")
        // The key is written even when the value is null, in which case a JSON null is emitted.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
