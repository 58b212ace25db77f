/*
 * Holds integer values for a home and an away player, both players, and a type string; AwayPlayer
 * pairs a typename with StatPlayerFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class NestedFragment(
    val homePlayerValue: Int,
    val awayPlayerValue: Int,
    val homePlayer: MatchBestPlayersFragment.HomePlayer,
    val awayPlayer: NestedFragment.AwayPlayer,
    val type: String,
) : Fragment.Data {

    data class AwayPlayer(
        val typename: kotlin.String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
