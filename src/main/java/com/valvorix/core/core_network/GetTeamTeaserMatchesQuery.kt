package com.valvorix.core.core_network

import com.valvorix.core.core_network.adapter.StatWrapperAdapter9
import com.valvorix.core.core_network.adapter.TeamIdInputAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

data class GetTeamTeaserMatchesQuery(
    val teamId: String,
) : com.apollographql.apollo.api.I {
    companion object GetTeamTeaserMatchesQueryCompanion {
        /**
         * teaser(last: 1, next: 2) asks for at most one past match and two upcoming ones, while
         * current is a single match. GraphQL requires every fragment to be defined and also used.
         * Every fragment below is reached through MatchShortDataFragment, so adding or dropping
         * one means updating both its spread and its definition.
         */
        const val query = "query GetTeamTeaserMatches(${'$'}teamId: ID!) { stat { football { stat_team(id: " +
                "${'$'}teamId) { teaser(last: 1, next: 2) { last { __typename ...MatchShortDataFragment } " +
                "next { __typename ...MatchShortDataFragment } current { __typename ...MatchShortDataFragment } } } } } }  " +
                "fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on " +
                "TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { " +
                "team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  " +
                "fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  " +
                "fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties " +
                "isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } " +
                "inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"
    }

    /**
     * All three fields are nullable and may be absent independently, so check each before use.
     */
    data class Teaser(
        val last: List<Last>?,
        val next: List<Next>?,
        val current: Current?,
    )

    data class Stat_team(
        val teaser: Teaser?,
    )

    data class Stat(
        val football: Football,
    )

    /**
     * Current, Next and Last have the same shape but stay separate types, one per teaser field.
     * Each keeps __typename because the query requests it next to the fragment spread.
     */
    data class Current(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    data class Next(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    /**
     * stat_team is nullable, so a teamId with no matching team can leave the whole teaser path
     * empty.
     */
    data class Football(
        val stat_team: Stat_team?,
    )

    data class Last(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    data class Data(
        val stat: Stat,
    ) : com.apollographql.apollo.api.E.a

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: com.apollographql.apollo.api.p,
        withKeys: Boolean,
    ) {
        TeamIdInputAdapter.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): com.apollographql.apollo.api.a =
        com.apollographql.apollo.api.b.d(StatWrapperAdapter9, false, 1, null)

    override fun b(): String = "GetTeamTeaserMatches"

    override fun c(): String = query

    override fun id(): String = "ecbac33a51a202556e2ea65f3b948ea9d57a0f414079024d772dd7c4a8f95cd1"
}
