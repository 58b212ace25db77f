/*
 * Reads and writes the PlayerTeamData of GetTeamLineUpLoanPlayersQuery, an object with one
 * required string, "type". fromJson loops over the object's keys until selectName returns -1,
 * keeps the value read for "type", and throws through missingField if that key never appears.
 * toJson writes the same single key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery.PlayerTeamData

object TypeAdapter : Adapter<PlayerTeamData> {
    private val RESPONSE_NAMES = listOf("type")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerTeamData {
        var _type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads the value as a JSON string, and a repeated "type" key leaves
                // the last value read.
                0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerTeamData(
            type = _type ?: missingField(reader, "type"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerTeamData,
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
