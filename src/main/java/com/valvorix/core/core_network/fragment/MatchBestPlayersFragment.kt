/*
 * Holds the best-player result of a match: a numeric value and a player for each side, each player
 * pairing its type name with a StatPlayerFragment, plus a type string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchBestPlayersFragment(
    val homePlayerValue: Int,
    val awayPlayerValue: Int,
    val homePlayer: MatchBestPlayersFragment.HomePlayer,
    val awayPlayer: MatchBestPlayersFragment.AwayPlayer,
    val type: String,
) : Fragment.Data {
    data class HomePlayer(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )

    data class AwayPlayer(
        val __typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
