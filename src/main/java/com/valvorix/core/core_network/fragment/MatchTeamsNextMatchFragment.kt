/*
 * Describes the upcoming fixtures shown with a match. teaser holds an optional list of Next
 * entries, and each entry has an id plus optional home and away sides. Each side's team wraps a
 * MatchTeamInfoFragment together with its type name. Every level above the id can be null, so
 * readers must check teaser, next, the side and its team in turn.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsNextMatchFragment(
    val teaser: Teaser? // Nullable
) : Fragment.Data {

    data class Teaser(
        val next: List<MatchTeamsNextMatchFragment.Next>?
    )

    data class Next(
        val id: String,
        val home: com.valvorix.core.core_network.fragment.Home?, // Nullable
        val away: Away? // Nullable
    )

    data class Home(
        val team: Team? // Nullable
    )

    data class Away(
        val team: MatchTeamsNextMatchFragment.AwayTeam?
    )

    data class Team(
        val __typename: String,
        val matchTeamInfoFragment: MatchTeamInfoFragment
    )

    data class Team1(
        val __typename: String,
        val matchTeamInfoFragment: MatchTeamInfoFragment
    )

    data class AwayTeam(
        val typename: String,
        val matchTeamInfoFragment: MatchTeamInfoFragment,
    )

    data class HomeTeam(
        val typename: String?,
        val matchTeamInfoFragment: MatchTeamInfoFragment,
    )
}
