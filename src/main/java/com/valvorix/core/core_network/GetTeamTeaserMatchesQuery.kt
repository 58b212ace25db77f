/*
 * Fetches a football team's teaser of past, upcoming and current matches, and reads each match
 * into the shared MatchShortDataFragment. serializeVariables writes teamId through
 * TeamIdInputAdapter. adapter() wraps StatWrapperAdapter9 with obj() to parse the reply into Data,
 * Stat, Football, StatTeam and then Teaser. Every level from statTeam down is nullable, so callers
 * must handle a missing team, a missing teaser, a missing list and null list entries.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.StatWrapperAdapter9
import com.valvorix.core.core_network.adapter.TeamIdInputAdapter
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

data class GetTeamTeaserMatchesQuery(
    val teamId: String,
) : Query<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesData> {
    companion object GetTeamTeaserMatchesQueryCompanion {
        /**
         * __typename is requested beside every fragment spread, so each wrapper class can fill its
         * __typename field. The counts last: 1 and next: 2 are fixed in this text; teamId is the
         * only variable, so changing them means editing the string. Every fragment the spreads
         * reach has to be defined in the same document, and here MatchShortDataFragment pulls in
         * MatchTeamShortDataFragment and MatchBettingOddsFragment, and the first of these pulls in
         * TagTeamInfoFragment.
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
     * last and next are lists, while current is a single match. The lists and each of their
     * entries may be null.
     */
    data class GetTeamTeaserMatchesTeaser(
        val last: List<Last?>?,
        val next: List<GetTeamTeaserMatchesNext?>?,
        val current: GetTeamTeaserMatchesCurrent?,
    )

    data class GetTeamTeaserMatchesStatTeam(
        val teaser: GetTeamTeaserMatchesTeaser?,
    )

    data class GetTeamTeaserMatchesStat(
        val football: GetTeamTeaserMatchesFootball,
    )

    data class GetTeamTeaserMatchesCurrent(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    data class GetTeamTeaserMatchesNext(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    data class GetTeamTeaserMatchesFootball(
        val statTeam: GetTeamTeaserMatchesStatTeam?,
    )

    /**
     * Last has the same shape as the Current and Next wrappers, even though its name has no
     * prefix.
     */
    data class Last(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )

    data class GetTeamTeaserMatchesData(
        val stat: GetTeamTeaserMatchesStat,
    ) : Query.Data

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) {
        TeamIdInputAdapter.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<GetTeamTeaserMatchesData> =
        StatWrapperAdapter9.obj()

    override fun name(): String = "GetTeamTeaserMatches"

    override fun document(): String = query

    /**
     * The root field is named "data" and has type Query, which matches the operation keyword in
     * the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "ecbac33a51a202556e2ea65f3b948ea9d57a0f414079024d772dd7c4a8f95cd1"
}
