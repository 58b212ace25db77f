/*
 * Describes one lineup entry: jersey number, StatTypePlayer type, starting flags, stat blocks, and
 * optional captain flag, substitutions, coordinates and player.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatTypePlayer

class MatchLineupFragment : Fragment.Data {

    /**
     * captain, substitutions, coordinates and player may be null; statListBlocks is never null but
     * can still be an empty list.
     */
    data class LineupEntry(
        val startXIPrevMatch: Boolean,
        val statListBlocks: List<MatchSquadLineUpListFragment.StatListBlock>,
        val captain: Boolean?,
        val jerseyNumber: String,
        val type: StatTypePlayer,
        val lineupStarting: Boolean,
        val substitutions: List<MatchSquadLineUpListFragment.Substitution>?,
        val coordinates: CoordinatesFragment.Coordinates?,
        val player: MatchSquadLineUpListFragment.Player?,
    )
}
