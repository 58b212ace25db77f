/*
 * Turns the stat object of the players rank stats response into GetPlayersRankStatsQuery.Stat and
 * back. StatSeasonAdapter4 handles the football content inside an obj() wrapper. Fields are
 * matched by name, so their order in the incoming JSON does not matter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersRankStatsQuery

/** The "stat" namespace of GetPlayersRankStatsQuery: its one required field, football. */
object FootballWrapperAdapter4 : Adapter<GetPlayersRankStatsQuery.Stat> {
    /**
     * Index 0 of this list is the one the when branch in fromJson matches, so the list order and
     * that branch must change together.
     */
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersRankStatsQuery.Stat {
        var football: GetPlayersRankStatsQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatSeasonAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayersRankStatsQuery.Stat(football = football ?: missingField(reader, "football"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersRankStatsQuery.Stat) {
        writer.name("football")
        StatSeasonAdapter4.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
