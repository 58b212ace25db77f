/*
 * Nests PlayerItem, holding an optional TeamInformation.IdFragment player.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class SquadPlayerFragment : Fragment.Data {

    data class PlayerItem(
        val player: TeamInformation.IdFragment?,
    )
}
