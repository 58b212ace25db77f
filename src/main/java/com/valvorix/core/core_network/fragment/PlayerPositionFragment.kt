/*
 * Holds the data of a fragment that lists a player's positions. Each position has its lineup
 * position, side, times played, and an optional localized name and abbreviation.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.PositionLineup
import com.valvorix.core.core_network.type.PositionSide

data class PlayerPositionFragment(
    val positions: List<PlayerPositionFragment.Position2?>?
) : Fragment.Data {
    data class Position(
        val position: PositionLineup,
        val positionSide: PositionSide,
        val positionTimesPlayed: Int,
        val localizedPosition: String?,
        val abbreviation: String?
    )

    /**
     * Has the same fields as Position. The positions list and each of its entries may be null.
     */
    data class Position2(
        val position: PositionLineup,
        val positionSide: PositionSide,
        val positionTimesPlayed: Int,
        val localizedPosition: String?,
        val abbreviation: String?,
    )
}
