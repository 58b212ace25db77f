/*
 * Holds a team stat ranking: the StatRankingTeamAttribute it ranks by and rows of
 * SeasonTeamRankingItem, each with a rank, an optional value string and an optional
 * SeasonTeamsFragment.SeasonTeam.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.StatRankingTeamAttribute

data class SeasonTeamRankingStatFragment(
    val items: List<SeasonTeamRankingStatFragment.SeasonTeamRankingItem>,
    val attribute: StatRankingTeamAttribute
) : com.apollographql.apollo.api.Fragment.Data {
    data class Item(
        val rank: Int,
        val value: String?,
        val team: Team?
    )

    data class Tag(
        val __typename: String,
        val tagTeamInfoFragment: TagTeamInfoFragment
    )

    data class Team(
        val id: String,
        val name: String,
        val tag: Tag?
    )

    /**
     * team reuses SeasonTeamsFragment's type rather than this file's Team.
     */
    data class SeasonTeamRankingItem(
        val rank: Int,
        val value: String?,
        val team: SeasonTeamsFragment.SeasonTeam?,
    )
}
