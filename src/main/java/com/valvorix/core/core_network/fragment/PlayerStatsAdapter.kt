/*
 * Maps a JSON object of five integer career statistics to CareerTransfer.CareerPeriodStat and
 * back. fromJson gathers each value in whatever order the server sends it and only checks at the
 * end that all five arrived. toJson writes them in a fixed order into an object the caller has
 * opened.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerStatsAdapter : Adapter<CareerTransfer.CareerPeriodStat> {
    private val RESPONSE_NAMES = listOf("matchesPlayed", "goalsScored", "assists", "goalsConceded", "cleanSheet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.CareerPeriodStat {
        var matchesPlayed: Int? = null
        var goalsScored: Int? = null
        var assists: Int? = null
        var goalsConceded: Int? = null
        var cleanSheet: Int? = null
        // selectName returns the index of the next listed name in RESPONSE_NAMES, so each branch
        // number must match that list's order. Any other result leaves the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> matchesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> goalsScored = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> assists = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> goalsConceded = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> cleanSheet = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field is required: a value never read stays null, and missingField throws naming
        // it. For example, an object with only matchesPlayed and goalsScored fails on assists, the
        // first missing field in argument order.
        return CareerTransfer.CareerPeriodStat(
            matchesPlayed = matchesPlayed ?: missingField(reader, "matchesPlayed"),
            goalsScored = goalsScored ?: missingField(reader, "goalsScored"),
            assists = assists ?: missingField(reader, "assists"),
            goalsConceded = goalsConceded ?: missingField(reader, "goalsConceded"),
            cleanSheet = cleanSheet ?: missingField(reader, "cleanSheet")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.CareerPeriodStat) {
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
