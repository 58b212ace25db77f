/*
 * Reads and writes a player's position for GetTagTeamTransfersQuery as two optional strings,
 * localizedPosition and abbreviation. Both go through NullableStringAdapter and neither is checked
 * after the loop. An empty object {} therefore yields a Position with both values null rather than
 * an error.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object PositionAbbreviationAdapter : Adapter<GetTagTeamTransfersQuery.Position> {
    private val RESPONSE_NAMES = listOf("localizedPosition", "abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamTransfersQuery.Position {
        var localizedPosition: String? = null
        var abbreviation: String? = null
        while (true) {
            // Index 0 is localizedPosition and index 1 is abbreviation, matching the order in
            // RESPONSE_NAMES. Any other result ends the read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> localizedPosition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamTransfersQuery.Position(
            localizedPosition = localizedPosition,
            abbreviation = abbreviation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.Position) {
        // Both keys are always written, even when their values are null.
        writer.name("localizedPosition")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedPosition)
        writer.name("abbreviation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
}
