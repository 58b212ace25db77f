/*
 * Converts the Stat object of GetTournamentParticipantsQuery to and from JSON; its single required
 * football field is a nested object parsed by StatTournamentWrapperAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

object FootballDataAdapter8 : Adapter<GetTournamentParticipantsQuery.Stat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentParticipantsQuery.Stat {
        var football: GetTournamentParticipantsQuery.Football? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            football = StatTournamentWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so a response without football fails here instead of building Stat
        // with null. Because it never returns, football can be passed below as non-null.
        if (football == null) missingField(reader, "football")
        return GetTournamentParticipantsQuery.Stat(football)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentParticipantsQuery.Stat) {
        writer.name("football")
        StatTournamentWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_NAMES = listOf("football")
}
