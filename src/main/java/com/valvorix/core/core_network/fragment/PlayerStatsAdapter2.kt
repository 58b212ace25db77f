/*
 * Converts between a JSON object of eleven player statistics and PlayerStatFragment.Stat. Eight
 * integer keys are required. The other three, saves, percentageDuelsWon and totalAttAssists, may
 * be absent or null, and then they simply stay null with no error. fromJson fills local variables
 * as keys arrive in any order and then builds Stat. toJson writes all eleven keys in the order of
 * the list.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object PlayerStatsAdapter2 : Adapter<PlayerStatFragment.Stat> {
    /**
     * Each entry's position is the number tested in fromJson's when, from matchesPlayed at 0 to
     * substitutedIn at 10. Inserting a key in the middle means renumbering every later branch.
     */
    private val fieldNames = listOf(
        "matchesPlayed",
        "goalsConceded",
        "goalsScored",
        "cleanSheet",
        "saves",
        "assists",
        "redCards",
        "yellowCards",
        "percentageDuelsWon",
        "totalAttAssists",
        "substitutedIn",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerStatFragment.Stat {
        var matchesPlayed: Int? = null
        var goalsConceded: Int? = null
        var goalsScored: Int? = null
        var cleanSheet: Int? = null
        var saves: Int? = null
        var assists: Int? = null
        var redCards: Int? = null
        var yellowCards: Int? = null
        // percentageDuelsWon is the only statistic that is not an integer, and it is read and
        // written as a nullable double.
        var percentageDuelsWon: Double? = null
        var totalAttAssists: Int? = null
        var substitutedIn: Int? = null

        // selectName returns the position of the next matched key, and any other result ends the
        // loop. A key that appears twice keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> matchesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> goalsConceded = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> goalsScored = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> cleanSheet = IntAdapter.fromJson(reader, customScalarAdapters)
                // Because the nullable adapter is used here, a JSON null is accepted and stored as
                // a Kotlin null.
                4 -> saves = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> assists = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> redCards = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> yellowCards = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> percentageDuelsWon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                9 -> totalAttAssists = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                10 -> substitutedIn = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The three optional statistics pass straight through without a check. For example, an
        // object holding only the eight required keys yields saves, percentageDuelsWon and
        // totalAttAssists all null. Among the required keys, the first missing one in written
        // order is the one missingField reports.
        return PlayerStatFragment.Stat(
            matchesPlayed = matchesPlayed ?: missingField(reader, "matchesPlayed"),
            goalsConceded = goalsConceded ?: missingField(reader, "goalsConceded"),
            goalsScored = goalsScored ?: missingField(reader, "goalsScored"),
            cleanSheet = cleanSheet ?: missingField(reader, "cleanSheet"),
            saves = saves,
            assists = assists ?: missingField(reader, "assists"),
            redCards = redCards ?: missingField(reader, "redCards"),
            yellowCards = yellowCards ?: missingField(reader, "yellowCards"),
            percentageDuelsWon = percentageDuelsWon,
            totalAttAssists = totalAttAssists,
            substitutedIn = substitutedIn ?: missingField(reader, "substitutedIn")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerStatFragment.Stat) {
        writer.name("matchesPlayed")
        IntAdapter.toJson(writer, customScalarAdapters, value.matchesPlayed)
        writer.name("goalsConceded")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsConceded)
        writer.name("goalsScored")
        IntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
        writer.name("cleanSheet")
        IntAdapter.toJson(writer, customScalarAdapters, value.cleanSheet)
        // Optional keys are still written, with a null value when they are empty, so the output
        // always carries all eleven keys.
        writer.name("saves")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.saves)
        writer.name("assists")
        IntAdapter.toJson(writer, customScalarAdapters, value.assists)
        writer.name("redCards")
        IntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.name("yellowCards")
        IntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
        writer.name("percentageDuelsWon")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.percentageDuelsWon)
        writer.name("totalAttAssists")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalAttAssists)
        writer.name("substitutedIn")
        IntAdapter.toJson(writer, customScalarAdapters, value.substitutedIn)
    }
}
