/*
 * Converts the TeamOutTagTitle object of GetTagTournamentTransfersQuery between JSON and its
 * Kotlin model, which holds one optional string, defaultValue. fromJson reads the fields of an
 * object that is already open, and toJson writes its single field back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object DefaultValueAdapter28 : Adapter<GetTagTournamentTransfersQuery.TeamOutTagTitle> {
    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.TeamOutTagTitle {
        var defaultValue: String? = null
        // selectName returns 0 while the next key is defaultValue, and the loop stops at the end
        // of the object. A repeated key keeps its last value, and an absent key leaves
        // defaultValue null without an error.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagTournamentTransfersQuery.TeamOutTagTitle(
            defaultValue = defaultValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetTagTournamentTransfersQuery.TeamOutTagTitle) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
