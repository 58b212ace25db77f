/*
 * Converts the Stat object of GeTournamentTransferWindowsQuery, whose only field, football, is a
 * required nested object parsed by TournamentStatAdapter. obj() supplies the object boundaries
 * around that adapter, and fromJson rejects a Stat without football.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery

object FootballDataAdapter3 : Adapter<GeTournamentTransferWindowsQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeTournamentTransferWindowsQuery.Stat {
        var football: GeTournamentTransferWindowsQuery.Football? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens the nested JSON object, lets TournamentStatAdapter read its fields,
                // then closes it, so the reader ends back in this object's key list.
                0 -> football = TournamentStatAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws rather than returning, so the constructor below only ever receives a non-null
        // football.
        if (football == null) missingField(reader, "football")
        return GeTournamentTransferWindowsQuery.Stat(
            football = football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeTournamentTransferWindowsQuery.Stat) {
        writer.name("football")
        TournamentStatAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
