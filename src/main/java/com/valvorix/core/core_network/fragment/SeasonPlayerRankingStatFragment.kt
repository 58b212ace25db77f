/*
 * Describes a season's player ranking: the season id and short name, the tournament id, and
 * separate lists for players and goalkeepers. Each entry pairs a type name with
 * PlayersStatFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class SeasonPlayerRankingStatFragment(
    val id: String,
    val shortName: String,
    val tournament: Tournament,
    val players: List<SeasonPlayerRankingStatFragment.Player>,
    val goalkeepers: List<SeasonPlayerRankingStatFragment.Goalkeeper>,
) : Fragment.Data {

    data class Tournament(
        val id: String,
    )

    data class Player(
        val typename: String,
        val playersStatFragment: PlayersStatFragment,
    )

    data class Goalkeeper(
        val __typename: String,
        val playersStatFragment: PlayersStatFragment,
    )

}
