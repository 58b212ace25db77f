/*
 * Converts one PlayerTeamSeason entry of the per-season player statistics query: an optional
 * match, two optional squad flags and optional stats. Each nested object goes through its own
 * adapter wrapped in obj() and nullable(). No field is required, so an empty object yields an
 * entry with all four values null. toJson writes the four keys in list order and includes nulls.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object PlayerMatchAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeason> {
    /**
     * Indices 0 to 3 in the when below follow this order, so inserting a name shifts every later
     * branch.
     */
    private val RESPONSE_NAMES = listOf("match", "isNotInSquad", "isOnTheBench", "stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeason {
        var match: GetPlayerStatisticsBySeasonIdQuery.MatchHolder? = null
        var isNotInSquad: Boolean? = null
        var isOnTheBench: Boolean? = null
        var stat: GetPlayerStatisticsBySeasonIdQuery.MatchStats? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole nested match object before the inner adapter reads
                // it, while the stat object is read straight from the stream.
                0 -> match = SeasonWithTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> isNotInSquad = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The two flags are read independently, so this adapter accepts any mix of true,
                // false and null for them.
                2 -> isOnTheBench = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> stat = PlayerStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeason(
            match = match,
            isNotInSquad = isNotInSquad,
            isOnTheBench = isOnTheBench,
            stat = stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.PlayerTeamSeason) {
        writer.name("match")
        SeasonWithTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.match)
        writer.name("isNotInSquad")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNotInSquad)
        writer.name("isOnTheBench")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnTheBench)
        writer.name("stat")
        PlayerStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
}
