/*
 * Holds one substitution, with both players, the team and the match time, each of which may be
 * null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class SubstitutionFragment(
    val playerOut: PlayerOut?,
    val playerIn: PlayerIn?,
    val team: String?,
    val matchTime: Int?,
    val stoppageMin: Int?,
) : Fragment.Data {
    /**
     * PlayerIn and PlayerOut have the same shape and carry the GraphQL typename with the shared
     * player stats fragment.
     */
    data class PlayerOut(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )

    data class PlayerIn(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    )
}
