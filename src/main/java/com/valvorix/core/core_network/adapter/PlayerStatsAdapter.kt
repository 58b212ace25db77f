/*
 * Maps a player's MatchStats in GetPlayerStatisticsBySeasonIdQuery to and from JSON. All eight
 * counters are nullable integers. fromJson never throws for a missing key; any counter that does
 * not appear stays null. toJson writes every counter, including the null ones, in the order of
 * responseNames.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object PlayerStatsAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.MatchStats> {
    /**
     * The position of each name is the index that selectName returns, and the when branches below
     * depend on it. For example, "cleanSheet" at position 5 is routed to the cleanSheet variable.
     */
    private val responseNames: List<String> = listOf(
        "minutesPlayed",
        "goalsScored",
        "assists",
        "goalsConceded",
        "penaltyGoalsScored",
        "cleanSheet",
        "redCards",
        "yellowCards"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.MatchStats {
        var minutesPlayed: Int? = null
        var goalsScored: Int? = null
        var assists: Int? = null
        var goalsConceded: Int? = null
        var penaltyGoalsScored: Int? = null
        var cleanSheet: Int? = null
        var redCards: Int? = null
        var yellowCards: Int? = null
        // Keys may arrive in any order, and unknown keys are skipped. The loop ends when
        // selectName reports the end of the object, which falls into the else branch.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> minutesPlayed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> goalsScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> assists = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> goalsConceded = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> penaltyGoalsScored = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> cleanSheet = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> redCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> yellowCards = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field uses missingField here. For example, the input
        // {"goalsScored":2,"assists":null,"xg":1} gives goalsScored 2 and null for the other seven
        // counters, because "xg" is skipped.
        return GetPlayerStatisticsBySeasonIdQuery.MatchStats(
            minutesPlayed = minutesPlayed,
            goalsScored = goalsScored,
            assists = assists,
            goalsConceded = goalsConceded,
            penaltyGoalsScored = penaltyGoalsScored,
            cleanSheet = cleanSheet,
            redCards = redCards,
            yellowCards = yellowCards
        )
    }

    /**
     * Every key is written even when its value is null. So a round trip turns a missing key into
     * an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.MatchStats) {
        writer.name("minutesPlayed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minutesPlayed)
        writer.name("goalsScored")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalsScored)
        writer.name("assists")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.assists)
        writer.name("goalsConceded")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.goalsConceded)
        writer.name("penaltyGoalsScored")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.penaltyGoalsScored)
        writer.name("cleanSheet")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cleanSheet)
        writer.name("redCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.redCards)
        writer.name("yellowCards")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.yellowCards)
    }
}
