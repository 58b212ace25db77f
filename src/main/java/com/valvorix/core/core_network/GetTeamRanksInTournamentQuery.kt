package com.valvorix.core.core_network

import com.valvorix.core.core_network.adapter.StatsAdapter
import com.valvorix.core.core_network.adapter.TournamentTeamInputAdapter

data class GetTeamRanksInTournamentQuery(val tournamentId: String, val teamId: String) : com.apollographql.apollo.api.I {
    override fun c(): String = QUERY_DOCUMENT

    override fun b(): String = "GetTeamRanksInTournament"

    // Object adapter for the response data, not buffered
    override fun adapter(): com.apollographql.apollo.api.a =
        com.apollographql.apollo.api.b.d(StatsAdapter, false, 1, null)

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: com.apollographql.apollo.api.p,
        withDefaultValues: Boolean
    ) {
        TournamentTeamInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun id(): String = "7ebe766ebf4707f424e377ccc10934254ca2d9d36578af9ff0f8f253a255bdbc"

    companion object {
        /**
         * Both variables are ID!, matching the non-null tournamentId and teamId. stat_tournament
         * may still come back null.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetTeamRanksInTournament(\$tournamentId: ID!, \$teamId: ID!) { stat { football { stat_tournament(id: \$tournamentId) { name teamRankHistory(idTeam: \$teamId) { __typename ... on statRank { ranking season { year superShortName } } ... on statRankCup { round { name } season { year superShortName } result } } } } } }"
    }

    data class Data(val stat: Stat) : com.apollographql.apollo.api.E.a

    data class Stat(val football: Football)

    data class Football(val stat_tournament: Stat_tournament?)

    data class Stat_tournament(val name: String, val teamRankHistory: List<TeamRankHistory?>?)

    /**
     * __typename decides which of onStatRank or onStatRankCup is filled. An entry of any other
     * type leaves both null.
     */
    data class TeamRankHistory(
        val __typename: String,
        val onStatRank: OnStatRank?,
        val onStatRankCup: OnStatRankCup?
    )

    data class OnStatRank(val ranking: Int, val season: Season?)

    /**
     * Cup entries have no numeric ranking. Instead they carry a round and a String result.
     */
    data class OnStatRankCup(val round: Round?, val season: Season1?, val result: String)

    data class Season(val year: String, val superShortName: String)

    data class Round(val name: String)

    /**
     * This is a separate type from Season because each inline fragment selects its own season,
     * even though the fields match.
     */
    data class Season1(val year: String, val superShortName: String)
}
