/*
 * Immutable result types for a player stat ranking: the ranked attribute plus a list of
 * PlayersStatItem rows. Each row carries a rank, an optional display value, an optional
 * PlayerShortFragment.Player and an optional Team, whose tag can hold a Logo.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.StatRankingAttribute

data class PlayersStatFragment(
    val attribute: StatRankingAttribute,
    val items: List<PlayersStatFragment.PlayersStatItem>
) : com.apollographql.apollo.api.Fragment.Data {
    data class Item(
        val rank: Int,
        val value: String?,
        val player: Player?,
        val team: Team?
    )

    /**
     * url is typed Any, so callers need to check its runtime type before using it.
     */
    data class Logo(
        val url: Any
    )

    data class Player(
        val id: String,
        val lastName: String,
        val tag: Tag?
    )

    data class Tag1(
        val logo: Logo?
    )

    data class Tag(
        val __typename: String,
        val tagPersonInfoFragment: TagPersonInfoFragment
    )

    data class Team(
        val id: String,
        val tag: Tag1?
    )

    data class PlayerTag(
        val __typename: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )

    data class PlayersStatItem(
        val rank: Int,
        val value: String?,
        val player: PlayerShortFragment.Player?,
        val team: PlayersStatFragment.Team?,
    )
}
