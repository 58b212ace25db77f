/*
 * Describes a GraphQL query that fetches the teaser matches of one football tournament's current
 * season, split into last, next and current lists. The tournamentId is written out through
 * TournamentIdVariablesAdapter, and StatAdapter5 reads the response into the nested Data classes.
 * The id(), name() and document() methods return the companion constants.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatAdapter5
import com.valvorix.core.core_network.adapter.TournamentIdVariablesAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

/**
 * The tournamentId fills the ID! variable passed as stat_tournament(id:).
 */
data class GetTournamentTeaserMatchesQuery(
    val tournamentId: String
) : Query<GetTournamentTeaserMatchesQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps StatAdapter5 so that it reads the whole Data object, from stat down to the
     * teaser lists.
     */
    override fun adapter(): Adapter<Data> = StatAdapter5.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The variables are written by a shared adapter method instead of being written inline
        // here.
        TournamentIdVariablesAdapter.writeTournamentId(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Only stat and football are non-null. Callers must safely traverse statTournament,
     * currentSeason, teaser and each list, since any of them may be null.
     */
    data class Data(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    data class Football(val statTournament: StatTournament?)

    data class StatTournament(val currentSeason: CurrentSeason?)

    data class CurrentSeason(val teaser: Teaser?)

    /**
     * The teaser arguments last: 1 and next: 2 are fixed in the document rather than passed as
     * variables, so changing these counts means editing OPERATION_DOCUMENT.
     */
    data class Teaser(val last: List<Last>?, val next: List<Next>?, val current: List<Current>?)

    data class Last(val __typename: String, val matchShortDataFragment: MatchShortDataFragment)

    data class Next(val __typename: String, val matchShortDataFragment: MatchShortDataFragment)

    data class Current(val typename: String, val matchShortDataFragment: MatchShortDataFragment)

    companion object {
        const val OPERATION_ID = "14fa915f315bb163d57740a3a6627c6fe1dc1c75c9b80f360baf364b8ef75386"
        const val OPERATION_NAME = "GetTournamentTeaserMatches"
        /**
         * MatchShortDataFragment pulls in MatchTeamShortDataFragment, which pulls in
         * TagTeamInfoFragment, and it also spreads MatchBettingOddsFragment. Every fragment in
         * this chain must stay defined in this string.
         */
        val OPERATION_DOCUMENT = "query GetTournamentTeaserMatches(\$tournamentId: ID!) { stat { football { stat_tournament(id: \$tournamentId) { currentSeason { teaser(last: 1, next: 2) { last { __typename ...MatchShortDataFragment } next { __typename ...MatchShortDataFragment } current { __typename ...MatchShortDataFragment } } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"
    }
}
