/*
 * Reads and writes the football block of the tournament transfer windows query, whose single
 * optional field "stat_tournament" holds a nested object. fromJson hands that value to
 * TransferWindowsAdapter2 inside obj() and nullable(). The loop ends once selectName returns
 * anything but 0. toJson writes the value back through the same wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery

object TournamentStatAdapter : Adapter<GeTournamentTransferWindowsQuery.Football> {
    private val RESPONSE_NAMES = listOf("stat_tournament")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GeTournamentTransferWindowsQuery.Football {
        // Stays null when the key is missing or its JSON value is null, because no missingField
        // check follows.
        var statTournament: GeTournamentTransferWindowsQuery.StatTournament? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    statTournament = TransferWindowsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }

        return GeTournamentTransferWindowsQuery.Football(
            statTournament = statTournament,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GeTournamentTransferWindowsQuery.Football,
    ) {
        writer.name("stat_tournament")
        // A null statTournament is written as an explicit null rather than omitted.
        TransferWindowsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.statTournament)
    }
}
