/*
 * Converts the PlayerTagTitle of GetTagTournamentTransfersQuery to and from JSON. It has a single
 * optional string field named defaultValue. fromJson reads the fields of an object the caller has
 * already opened, and toJson writes into one, so neither method begins or ends the object itself.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

internal object DefaultValueInputAdapter4: Adapter<GetTagTournamentTransfersQuery.PlayerTagTitle>  {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentTransfersQuery.PlayerTagTitle {
        var defaultValue: String? = null

        // Any selectName result other than 0 ends the loop. A null or absent defaultValue is
        // accepted, so PlayerTagTitle is built with null when the key never appears.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetTagTournamentTransfersQuery.PlayerTagTitle(defaultValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.PlayerTagTitle) {
        writer.name("defaultValue")

        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }

    private val RESPONSE_NAMES = listOf("defaultValue")
}
