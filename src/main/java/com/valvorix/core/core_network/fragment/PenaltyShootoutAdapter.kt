/*
 * Converts a penalty shootout entry between JSON and PenaltyFragment. fromJson fills five optional
 * fields by their index in RESPONSE_NAMES and builds the fragment with no required-field check.
 * toJson writes all five keys in the same order, using the same per-field adapters as fromJson and
 * writing JSON null for absent values.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PenaltyShootoutAdapter : Adapter<PenaltyFragment> {
    /**
     * Each name's index must match the when branch that reads it; for example "matchTime" is index
     * 3 and is read by branch 3.
     */
    private val RESPONSE_NAMES: List<String> = listOf("player", "status", "team", "matchTime",
            "stoppageMin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PenaltyFragment {
        var player: PenaltyFragment.Player? = null
        var status: com.valvorix.core.core_network.type.StatPenaltyShootoutStatus? = null
        var team: String? = null
        var matchTime: Int? = null
        var stoppageMin: Int? = null
        // Runs until selectName returns no listed index; an empty object ends the loop at once and
        // yields a PenaltyFragment with every field null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The player object is read with buffering on and may be JSON null.
                0 -> player = TypenameLeagueAdapter.obj(
                        true).nullable().fromJson(reader, customScalarAdapters)
                // The status enum adapter is wrapped with nullable(), so a JSON null status
                // becomes null instead of going through the enum adapter.
                1 -> status = com.valvorix.core.core_network.type.adapter.StatPenaltyShootoutStatusAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                2 -> team = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> matchTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> stoppageMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PenaltyFragment(
            player = player,
            status = status,
            team = team,
            matchTime = matchTime,
            stoppageMin = stoppageMin
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PenaltyFragment) {
        writer.name("player")
        // A null player is written as JSON null; otherwise it is written through the same buffered
        // object adapter used for reading.
        TypenameLeagueAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.player)
        writer.name("status")
        com.valvorix.core.core_network.type.adapter.StatPenaltyShootoutStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("team")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.team)
        writer.name("matchTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.matchTime)
        writer.name("stoppageMin")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.stoppageMin)
    }
}
