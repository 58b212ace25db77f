/*
 * Maps StatTournament, which holds an optional currentSeason object read by IdShortNameAdapter2
 * and a required list seasonsWithStat whose elements ShortSeasonAdapter reads.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery.CurrentSeason
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery.SeasonsWithStat
import com.valvorix.core.core_network.GetTournamentSeasonsWithStatQuery.StatTournament

object SeasonsStatAdapter : Adapter<StatTournament> {

    /**
     * Indices 0 and 1 in this list are the branch keys in fromJson, so swapping the entries would
     * swap the adapters.
     */
    private val RESPONSE_NAMES = listOf("currentSeason", "seasonsWithStat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTournament {
        var currentSeason: CurrentSeason? = null
        var seasonsWithStat: List<SeasonsWithStat>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentSeason = IdShortNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // There is no nullable() here, so the list and each element must be non-null
                // objects. An empty array still counts as present and yields an empty list.
                1 -> seasonsWithStat = ShortSeasonAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return StatTournament(
            currentSeason = currentSeason,
            seasonsWithStat = seasonsWithStat ?: missingField(reader, "seasonsWithStat"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatTournament) {
        // Writes currentSeason first, as JSON null when it is absent, and then the list.
        writer.name("currentSeason")
        IdShortNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)
        writer.name("seasonsWithStat")
        ShortSeasonAdapter.obj().list().toJson(writer, customScalarAdapters, value.seasonsWithStat)
    }
}
