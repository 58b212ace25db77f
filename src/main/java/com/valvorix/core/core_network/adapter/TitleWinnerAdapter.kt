/*
 * Converts the OnTagTournamentExtra fragment, with two optional nested objects, "interfaceTitle"
 * and "winner", to and from JSON. interfaceTitle goes through DefaultValueAdapter and winner
 * through DefaultValueInputAdapter. Each is wrapped as an unbuffered nullable object in both
 * directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.InterfaceTitle
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.OnTagTournamentExtra
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.Winner

object TitleWinnerAdapter : Adapter<OnTagTournamentExtra> {
    private val RESPONSE_NAMES = listOf("interfaceTitle", "winner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTagTournamentExtra {
        var interfaceTitle: InterfaceTitle? = null
        var winner: Winner? = null

        // Both keys are optional: a key that never appears leaves its variable null, and no
        // missingField check follows the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> interfaceTitle = DefaultValueAdapter.obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                // Index 1 matches "winner", the second entry in RESPONSE_NAMES; reordering that
                // list would require changing these branch numbers.
                1 -> winner = DefaultValueInputAdapter.obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnTagTournamentExtra(
            interfaceTitle = interfaceTitle,
            winner = winner
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnTagTournamentExtra
    ) {
        // Always writes both keys, emitting JSON null for a missing nested object.
        writer.name("interfaceTitle")
        DefaultValueAdapter.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.interfaceTitle)
        writer.name("winner")
        DefaultValueInputAdapter.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.winner)
    }
}
