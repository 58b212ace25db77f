/*
 * Reads and writes a season statistics object for `StatsFragment.SeasonStats`: five required
 * player counters, four optional coach totals, and an optional nested season reference. `fromJson`
 * collects values into local nullable variables, one per field, while the reader yields known
 * names. It then checks only the required ones and builds the result. `write` emits all ten names
 * in list order, delegating the nested season to `TournamentRefAdapter` through
 * `obj().nullable()`.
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

object SeasonStatsAdapter : Adapter<StatsFragment.SeasonStats> {
    /**
     * The position of each name is the index that `selectName` returns and that the `when` below
     * matches. For example, `statSeason` at position 9 reaches branch 9, so reordering this list
     * without the branches would store values into the wrong fields.
     */
    private val FIELD_NAMES = listOf(
        "matchesPlayed",
        "goalsScored",
        "assists",
        "goalsConceded",
        "cleanSheet",
        "totalGamesDrawCoach",
        "totalGamesWonCoach",
        "totalGamesLostCoach",
        "totalGamesCoach",
        "statSeason",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatsFragment.SeasonStats,
    ) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsFragment.SeasonStats {
        // Every local starts as null, so null means "not seen yet" until the checks after the loop
        // turn missing required fields into errors.
        var _matchesPlayed: Int? = null
        var _goalsScored: Int? = null
        var _assists: Int? = null
        var _goalsConceded: Int? = null
        var _cleanSheet: Int? = null
        var _totalGamesDrawCoach: Int? = null
        var _totalGamesWonCoach: Int? = null
        var _totalGamesLostCoach: Int? = null
        var _totalGamesCoach: Int? = null
        var _statSeason: StatSeasonsFragment.StatSeason? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Branches 0 to 4 use the non-null `IntAdapter`, matching the five counters that
                // must be present.
                0 -> _matchesPlayed = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _goalsScored = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _assists = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _goalsConceded = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _cleanSheet = IntAdapter.fromJson(reader, customScalarAdapters)
                // Branches 5 to 8 use `NullableIntAdapter`, so a JSON null and an absent key both
                // leave the coach total as null.
                5 -> _totalGamesDrawCoach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _totalGamesWonCoach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _totalGamesLostCoach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> _totalGamesCoach = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // `nullable()` lets `statSeason` be JSON null, and `obj()` opens and closes the
                // nested object around `TournamentRefAdapter`.
                9 -> _statSeason = TournamentRefAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only the first five counters are checked. The coach totals and `statSeason` may be
        // absent, and the result then holds null for them.
        if (_matchesPlayed == null) {
            missingField(reader, "matchesPlayed")
        }
        if (_goalsScored == null) {
            missingField(reader, "goalsScored")
        }
        if (_assists == null) {
            missingField(reader, "assists")
        }
        if (_goalsConceded == null) {
            missingField(reader, "goalsConceded")
        }
        if (_cleanSheet == null) {
            missingField(reader, "cleanSheet")
        }

        return StatsFragment.SeasonStats(
            matchesPlayed = _matchesPlayed,
            goalsScored = _goalsScored,
            assists = _assists,
            goalsConceded = _goalsConceded,
            cleanSheet = _cleanSheet,
            totalGamesDrawCoach = _totalGamesDrawCoach,
            totalGamesWonCoach = _totalGamesWonCoach,
            totalGamesLostCoach = _totalGamesLostCoach,
            totalGamesCoach = _totalGamesCoach,
            statSeason = _statSeason,
        )
    }

    /**
     * All ten keys are always written, with nulls written as JSON null. A value read from input
     * lacking `totalGamesCoach` is written back with `"totalGamesCoach": null`.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatsFragment.SeasonStats) {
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

        writer.name("totalGamesDrawCoach")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalGamesDrawCoach)

        writer.name("totalGamesWonCoach")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalGamesWonCoach)

        writer.name("totalGamesLostCoach")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalGamesLostCoach)

        writer.name("totalGamesCoach")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalGamesCoach)

        writer.name("statSeason")
        TournamentRefAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.statSeason)
    }
}
