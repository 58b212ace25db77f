/*
 * Holds a lineup player: a required appearance count, with optional coordinates, jersey number and
 * player details.
 */
package com.valvorix.core.core_network.fragment

class TypenameIdModels {

    data class Player(
        val coordinates: TeamMostPopularLineupFragment.Coordinates?,
        val appearances: Int,
        val jerseyNumber: Int?,
        val player: TeamMostPopularLineupFragment.PlayerDetails?,
    )
}
