/*
 * Converts the defaultValue object of GetTagTeamTransfersQuery between JSON and DefaultValueModel,
 * reading and writing its single nullable string field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

internal object DefaultValueAdapter31 : Adapter<GetTagTeamTransfersQuery.DefaultValueModel> {
    private val RESPONSE_NAMES = listOf("defaultValue")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamTransfersQuery.DefaultValueModel {
        // Stays null if the key never appears, so a missing key and an explicit JSON null both
        // give defaultValue = null.
        var defaultValue: String? = null
        while (true) {
            // The reader must already be inside the object, since no beginObject is called here;
            // any result other than index 0 ends the loop, and a repeated key overwrites the
            // earlier value.
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return GetTagTeamTransfersQuery.DefaultValueModel(
            defaultValue = defaultValue
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.DefaultValueModel,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.defaultValue
        )

    }

}
