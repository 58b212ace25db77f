/*
 * Converts GetPlayersFullRankStatsQuery.Stat, an object whose single required key "football" is
 * parsed and written by StatSeasonListAdapter wrapped with obj(). fromJson reads keys until
 * selectName returns anything but 0, then throws through missingField if football never appeared.
 * toJson hands off to writeValue.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery

internal object FootballAdapter12 : Adapter<GetPlayersFullRankStatsQuery.Stat> {
    private val RESPONSE_NAMES = listOf(
        "football"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersFullRankStatsQuery.Stat) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * The reader must already be positioned inside the object. A repeated "football" key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayersFullRankStatsQuery.Stat  {
        var football: GetPlayersFullRankStatsQuery.Football?  = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> football = StatSeasonListAdapter.obj().fromJson(reader, customScalarAdapters).also {
                    football = it
                }
                else -> break
            }
        }
        var result: GetPlayersFullRankStatsQuery.Stat
        if (football == null) {
            missingField(reader, "football")
        }
        result = GetPlayersFullRankStatsQuery.Stat(
            football = football!!
        )
        return result
    }

    /**
     * Emits only the "football" pair, so it must run inside an object the caller has opened.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersFullRankStatsQuery.Stat) {
        writer.name("football")
        StatSeasonListAdapter.obj().toJson(writer, customScalarAdapters, value.football)    }
}
