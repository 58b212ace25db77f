/*
 * Pairs a lineupStarting flag with an optional StatPlayerFragment player.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class PlayerLineupFragment : Fragment.Data {

    data class Lineup(
        val lineupStarting: Boolean,
        val player: StatPlayerFragment?,
    )
}
