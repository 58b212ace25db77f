/*
 * Maps GetTagTournamentTransfersQuery.TeamTagTitle to and from a JSON object holding a single
 * optional string, defaultValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object DefaultValueAdapter27 : Adapter<GetTagTournamentTransfersQuery.TeamTagTitle> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamTagTitle {
        var defaultValue: String? = null
        // NullableStringAdapter accepts JSON null as well as a string, and an object lacking
        // defaultValue also yields null, so this read does not fail over a missing key.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagTournamentTransfersQuery.TeamTagTitle(defaultValue = defaultValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.TeamTagTitle) {
        // The key is written even when defaultValue is null, so a round trip keeps an explicit
        // null.
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "defaultValue"
    )
}
