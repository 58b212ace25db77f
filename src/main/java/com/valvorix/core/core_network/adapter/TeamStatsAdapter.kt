/*
 * Converts a GetTournamentCostTabDataQuery.Team between JSON and its Kotlin type: one team's cost
 * summary with player counts, money totals and a home tournament rank. fromJson scans the object
 * once and stores each known field as it arrives, then requires all eight fields before it calls
 * the constructor. writeValue writes them back in RESPONSE_NAMES order and uses the same nested
 * adapters, buffering choices and scalar adapters as fromJson.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery

object TeamStatsAdapter : com.apollographql.apollo.api.Adapter<GetTournamentCostTabDataQuery.Team> {
    /**
     * The index of each name here is the branch number in fromJson's when, so adding, removing or
     * reordering a name means renumbering those branches to match.
     */
    private val RESPONSE_NAMES =
        listOf(
            "team",
            "teamPlayersAverageAge",
            "playersWithFinancialsCount",
            "playersInNationalWithFinancialsCount",
            "legionnairesWithFinancialsCount",
            "totalAnnualGrossEUR",
            "totalMarketValueEUR",
            "homeTournamentRank",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTournamentCostTabDataQuery.Team {
        var team: GetTournamentCostTabDataQuery.TeamSummary? = null
        var teamPlayersAverageAge: GetTournamentCostTabDataQuery.TeamPlayersAverageAge? = null
        var playersWithFinancialsCount: Int? = null
        var playersInNationalWithFinancialsCount: Int? = null
        var legionnairesWithFinancialsCount: Int? = null
        // Typed Any because AnyAdapter hands back whatever JSON value it finds, such as a number,
        // string, list or map, with no conversion to a currency amount.
        var totalAnnualGrossEUR: Any? = null
        var totalMarketValueEUR: Any? = null
        var homeTournamentRank: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested team object is streamed with obj(false), while teamPlayersAverageAge
                // below uses obj(true), which buffers that object in memory before
                // TypenameOptionAdapter reads it.
                0 -> team = NamedTagAdapter.obj(false).fromJson(reader, customScalarAdapters)
                1 -> teamPlayersAverageAge = TypenameOptionAdapter.obj(true).fromJson(reader, customScalarAdapters)
                2 -> playersWithFinancialsCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> playersInNationalWithFinancialsCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> legionnairesWithFinancialsCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> totalAnnualGrossEUR = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> totalMarketValueEUR = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> homeTournamentRank = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check throws through missingField for an absent field, so the first missing name in
        // this sequence is the one reported. After these checks, Kotlin treats every variable as
        // non-null for the constructor.
        team ?: com.apollographql.apollo.api.missingField(reader, "team")
        teamPlayersAverageAge ?: com.apollographql.apollo.api.missingField(reader, "teamPlayersAverageAge")
        playersWithFinancialsCount ?: com.apollographql.apollo.api.missingField(reader, "playersWithFinancialsCount")
        playersInNationalWithFinancialsCount ?: com.apollographql.apollo.api.missingField(
            reader,
            "playersInNationalWithFinancialsCount",
        )
        legionnairesWithFinancialsCount ?: com.apollographql.apollo.api.missingField(reader, "legionnairesWithFinancialsCount")
        totalAnnualGrossEUR ?: com.apollographql.apollo.api.missingField(reader, "totalAnnualGrossEUR")
        totalMarketValueEUR ?: com.apollographql.apollo.api.missingField(reader, "totalMarketValueEUR")
        homeTournamentRank ?: com.apollographql.apollo.api.missingField(reader, "homeTournamentRank")
        // Arguments are positional, so their order must match the Team constructor's parameters.
        return GetTournamentCostTabDataQuery.Team(
            team,
            teamPlayersAverageAge,
            playersWithFinancialsCount,
            playersInNationalWithFinancialsCount,
            legionnairesWithFinancialsCount,
            totalAnnualGrossEUR,
            totalMarketValueEUR,
            homeTournamentRank,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.Team,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTournamentCostTabDataQuery.Team,
    ) {
        // Fields are written in RESPONSE_NAMES order; fromJson accepts them in any order, so this
        // order matters only to whoever reads the raw JSON.
        writer.name("team")
        NamedTagAdapter.obj(false).toJson(writer, customScalarAdapters, value.team)
        writer.name("teamPlayersAverageAge")
        TypenameOptionAdapter.obj(true).toJson(writer, customScalarAdapters, value.teamPlayersAverageAge)
        writer.name("playersWithFinancialsCount")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.playersWithFinancialsCount)
        writer.name("playersInNationalWithFinancialsCount")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.playersInNationalWithFinancialsCount)
        writer.name("legionnairesWithFinancialsCount")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.legionnairesWithFinancialsCount)
        // AnyAdapter writes back whatever value fromJson stored, so a total that was read as a
        // string is written as a string.
        writer.name("totalAnnualGrossEUR")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.totalAnnualGrossEUR)
        writer.name("totalMarketValueEUR")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.totalMarketValueEUR)
        writer.name("homeTournamentRank")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.homeTournamentRank)
    }
}
