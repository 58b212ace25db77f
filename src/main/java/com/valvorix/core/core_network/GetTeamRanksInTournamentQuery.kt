/*
 * Defines the GraphQL query that fetches one team's ranking history within one tournament,
 * together with the tournament name. Apollo takes the operation text from QUERY_DOCUMENT and
 * writes both IDs through TournamentTeamInputAdapter. It then reads the response with StatsAdapter
 * into Data → Stat → Football → StatTournament. Each history entry can be a league ranking or a
 * cup result, and it is modelled as a typename plus one nullable object per inline fragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.StatsAdapter
import com.valvorix.core.core_network.adapter.TournamentTeamInputAdapter

/**
 * Both IDs are declared ID! in the document, so they are non-null Strings with no Optional
 * wrapper.
 */
data class GetTeamRanksInTournamentQuery(val tournamentId: String, val teamId: String) : Query<GetTeamRanksInTournamentQuery.Data> {
    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = "GetTeamRanksInTournament"

    // Object adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> =
        StatsAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        TournamentTeamInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "7ebe766ebf4707f424e377ccc10934254ca2d9d36578af9ff0f8f253a255bdbc"

    companion object {
        /**
         * teamRankHistory returns more than one type. The two inline fragments on statRank and
         * statRankCup each select their own fields, so __typename is requested to tell the entries
         * apart.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetTeamRanksInTournament(\$tournamentId: ID!, \$teamId: ID!) { stat { football { stat_tournament(id: \$tournamentId) { name teamRankHistory(idTeam: \$teamId) { __typename ... on statRank { ranking season { year superShortName } } ... on statRankCup { round { name } season { year superShortName } result } } } } } }"
    }

    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statTournament: StatTournament?)

    data class StatTournament(val name: String, val teamRankHistory: List<TeamRankHistory?>?)

    /**
     * An entry whose __typename matches neither fragment has no fields to fill onStatRank or
     * onStatRankCup, so callers should check both for null.
     */
    data class TeamRankHistory(
        val typename: String,
        val onStatRank: OnStatRank?,
        val onStatRankCup: OnStatRankCup?
    )

    data class OnStatRank(val ranking: Int, val season: Season?)

    data class OnStatRankCup(val round: Round?, val season: Season1?, val result: String)

    data class Season(val year: String, val superShortName: String)

    data class Round(val name: String)

    /**
     * Season1 has the same fields as Season but is a separate class because each inline fragment
     * selects season on its own. The two types are not interchangeable.
     */
    data class Season1(val year: String, val superShortName: String)
}
