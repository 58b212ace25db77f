/*
 * Holds one yellow card event; every field may be null, and the player wraps a typename together
 * with a StatPlayerFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class YellowCardFragment(
    val player: YellowCardPlayer?,
    val team: String?,
    val matchTime: Int?,
    val stoppageMin: Int?
) : Fragment.Data {
    data class YellowCardPlayer(
        val typename: String,
        val statPlayerFragment: StatPlayerFragment,
    ) {
        /**
         * The output begins with "Player(" instead of the class name that a data class would print
         * by default.
         */
        override fun toString(): String =
            "Player(typename=$typename, statPlayerFragment=$statPlayerFragment)"
    }
}
