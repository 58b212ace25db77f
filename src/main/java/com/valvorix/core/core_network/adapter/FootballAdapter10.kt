/*
 * Maps the Stat object, whose only field is the required nested "football" object, and delegates
 * that object to StatTeamHolderAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery

object FootballAdapter10 : Adapter<GetTeamTopPlayersStatsQuery.Stat> {
    private val FIELD_NAMES = listOf(
        "football"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTopPlayersStatsQuery.Stat {
        var football: GetTeamTopPlayersStatsQuery.Football? = null
        // Index 0 parses "football"; any other result from selectName ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> football = StatTeamHolderAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null "football" makes missingField throw, which also means the constructor
        // below always receives a non-null value.
        if (football == null) {
            missingField(reader, "football")
        }
        return GetTeamTopPlayersStatsQuery.Stat(
            football = football
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamTopPlayersStatsQuery.Stat
    ) {
        // No beginObject is written here; the obj() wrapper used by the caller opens and closes
        // the surrounding object.
        writer.name("football")
        StatTeamHolderAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
