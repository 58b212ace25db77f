/*
 * Maps the Stat object of the team ranks in tournament response. Its single required football
 * field is a nested object that StatTournamentAdapter6 parses and writes through obj(). The shape
 * matches the seasons query adapter, but it is bound to this query's own Stat and Football types,
 * so the two adapters cannot stand in for each other.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery.Football
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery.Stat

internal object FootballSelectionAdapter : Adapter<Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
        var football: Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatTournamentAdapter6.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a football key makes missingField throw rather than return a Stat
        // with no data.
        return Stat(
            football = football ?: missingField(reader, "football"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Stat,
    ) {
        // StatTournamentAdapter6 writes the nested object, and obj() wraps it in its own braces.
        writer.name("football")
        StatTournamentAdapter6.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
