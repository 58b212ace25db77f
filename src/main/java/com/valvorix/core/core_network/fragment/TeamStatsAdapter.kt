/*
 * Converts PlayerKeyStatisticFragment.Stat to and from JSON. team is a nested object and may be
 * null, and saves is an optional integer. The other five counts must be present as integers.
 * fromJson collects values by the index selectName returns against FIELD_NAMES, then builds the
 * Stat. Fields that are absent or left null fail through missingField, except team and saves.
 * toJson writes all seven fields in list order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamStatsAdapter : Adapter<PlayerKeyStatisticFragment.Stat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PlayerKeyStatisticFragment.Stat {
        // Each local stays null until its branch runs. For team and saves that null is also the
        // final value, whether the key was absent or the JSON value was null.
        var team: PlayerKeyStatisticFragment.Team? = null
        var matchesPlayed: Int? = null
        var goalsScored: Int? = null
        var assists: Int? = null
        var cleanSheet: Int? = null
        var saves: Int? = null
        var goalsConceded: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // team is a nested object read by StatTeamTypeAdapter and wrapped so that a JSON null is
                // accepted.
                0 -> team = StatTeamTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> matchesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> goalsScored = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> assists = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> cleanSheet = IntAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter accepts a JSON null here. IntAdapter is used for the other
                // counts.
                5 -> saves = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> goalsConceded = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, an object with matchesPlayed 10, goalsScored 3, assists 2, cleanSheet 4 and
        // goalsConceded 5, but no team or saves, builds a Stat with team and saves null. Dropping
        // "assists" instead would fail at missingField.
        return PlayerKeyStatisticFragment.Stat(
            team = team,
            matchesPlayed = matchesPlayed ?: missingField(reader, "matchesPlayed"),
            goalsScored = goalsScored ?: missingField(reader, "goalsScored"),
            assists = assists ?: missingField(reader, "assists"),
            cleanSheet = cleanSheet ?: missingField(reader, "cleanSheet"),
            saves = saves,
            goalsConceded = goalsConceded ?: missingField(reader, "goalsConceded"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerKeyStatisticFragment.Stat,
    ) {
        // Every key is written even when its value is null, so the output always has all seven
        // names.
        writer.name("team")
        StatTeamTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("matchesPlayed")
        IntAdapter.toJson(writer, customScalarAdapters, value.matchesPlayed)
        writer.name("goalsScored")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
        writer.name("assists")
        IntAdapter.toJson(writer, customScalarAdapters, value.assists)
        writer.name("cleanSheet")
        IntAdapter.toJson(writer, customScalarAdapters, value.cleanSheet)
        writer.name("saves")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.saves)
        writer.name("goalsConceded")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsConceded)
    }

    /**
     * List position is the index selectName returns: team is 0, saves is 5 and goalsConceded is 6,
     * matching the when branches.
     */
    private val FIELD_NAMES =
        listOf(
            "team",
            "matchesPlayed",
            "goalsScored",
            "assists",
            "cleanSheet",
            "saves",
            "goalsConceded",
        )
}
