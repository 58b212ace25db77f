/*
 * Converts between a JSON object of five required integer counts and
 * CareerTransfer.PlayerSeasonStats. fromJson stores each key in a local nullable variable in
 * whatever order the keys arrive. It then builds the object, throwing through missingField for any
 * key it never saw. toJson writes the same five keys in a fixed order and does not open or close
 * the object, which is left to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object PlayerSeasonStatsAdapter : Adapter<CareerTransfer.PlayerSeasonStats> {
    /**
     * Each position here must match its when branch in fromJson, where index 2 is assists.
     * Reordering this list without changing the branches would store values in the wrong fields.
     */
    private val fieldNames = listOf("matchesPlayed", "goalsScored", "assists", "goalsConceded", "cleanSheet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.PlayerSeasonStats {
        var matchesPlayed: Int? = null
        var goalsScored: Int? = null
        var assists: Int? = null
        var goalsConceded: Int? = null
        var cleanSheet: Int? = null
        // The loop ends on the first result from selectName that is not 0 to 4. A key seen twice
        // keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> matchesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> goalsScored = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> assists = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> goalsConceded = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> cleanSheet = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are checked in the order written, so an object missing both assists and
        // cleanSheet fails on assists.
        return CareerTransfer.PlayerSeasonStats(
            matchesPlayed = matchesPlayed ?: missingField(reader, "matchesPlayed"),
            goalsScored = goalsScored ?: missingField(reader, "goalsScored"),
            assists = assists ?: missingField(reader, "assists"),
            goalsConceded = goalsConceded ?: missingField(reader, "goalsConceded"),
            cleanSheet = cleanSheet ?: missingField(reader, "cleanSheet")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.PlayerSeasonStats) {
        // Keys are written in this fixed order, whatever order they were read in.
        writer.name("matchesPlayed")
        IntAdapter.toJson(writer, customScalarAdapters, value.matchesPlayed)
        writer.name("goalsScored")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
        writer.name("assists")
        IntAdapter.toJson(writer, customScalarAdapters, value.assists)
        writer.name("goalsConceded")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsConceded)
        writer.name("cleanSheet")
        IntAdapter.toJson(writer, customScalarAdapters, value.cleanSheet)
    }
}
