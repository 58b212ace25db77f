/*
 * Maps the Stat object of GetPlayersPerGameRankStatsQuery, whose only field, football, is a nested
 * object parsed by StatSeasonAdapter3 through obj(). The field is required: if the key never
 * appears, missingField throws instead of returning a Stat with a null football. toJson mirrors
 * this by writing the key and handing the nested object to the same wrapped adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery

internal object FootballAdapter18 : Adapter<GetPlayersPerGameRankStatsQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersPerGameRankStatsQuery.Stat {
        var football: GetPlayersPerGameRankStatsQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the braces of the nested object around StatSeasonAdapter3, so
                // that adapter reads only the inner keys.
                0 -> football = StatSeasonAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (football == null) {
            missingField(reader, "football")
        }

        return GetPlayersPerGameRankStatsQuery.Stat(
          football = football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersPerGameRankStatsQuery.Stat) {
        writer.name("football")
        StatSeasonAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
