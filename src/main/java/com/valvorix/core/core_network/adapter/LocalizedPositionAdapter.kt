/*
 * Converts GetTagTournamentTransfersQuery.PlayerPosition, which is made of two optional strings,
 * localizedPosition and abbreviation, both read and written by NullableStringAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

internal object LocalizedPositionAdapter : Adapter<GetTagTournamentTransfersQuery.PlayerPosition> {
    /**
     * Positions in this list are the indices tested below: 0 is localizedPosition and 1 is
     * abbreviation.
     */
    private val RESPONSE_NAMES = listOf("localizedPosition", "abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.PlayerPosition {
        var localizedPosition: String? = null
        var abbreviation: String? = null
        while (true) {
            // Fields may arrive in either order. Each branch stores into its own variable, and the
            // loop stops once selectName finds no more listed names.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There are no missingField checks, so an absent field and a JSON null both leave null. A
        // response with neither field yields PlayerPosition(null, null).
        return GetTagTournamentTransfersQuery.PlayerPosition(
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.PlayerPosition) {
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
}
