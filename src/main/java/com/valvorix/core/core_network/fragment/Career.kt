/*
 * Holds an optional player with an optional currentNational, plus a Tag pairing typename and id
 * with TagTeamInfoFragment.
 */
package com.valvorix.core.core_network.fragment

data class Career(
    val player: Career.Player?,
) {

    data class Player(
        val currentNational: TeamTypeFragment.CurrentNational?,
    )

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
