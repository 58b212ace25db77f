/*
 * Holds recommended players as parsed data, where the list and each entry may be null; each player
 * pairs an id and title with an optional stat object whose onStatPlayer part may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class RecommendationPlayers(
    val players: List<RecommendationPlayers.Player?>?
) : Fragment.Data {
    override fun toString(): String = "RecommendationListPlayersFragment(players=$players)"

    data class Player(
        val playerId: String,
        val title: LocalizedTitleFragment.Title,
        val statObject: StatObject?,
    )

    data class Title(
        val defaultValue: String?
    )

    data class StatObject(
        val __typename: String,
        val onStatPlayer: OnStatPlayer?
    )

    data class OnStatPlayer(
        val playerId: String,
        val playerName: String,
    )
}
