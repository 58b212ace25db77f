/*
 * Takes each position entry of the fragment and converts its lineup position and its side through
 * two enum tables. An entry is kept only when both convert, and its localized text, abbreviation
 * and times played are copied unchanged.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.player.PlayerPosition
import com.valvorix.common.common_models.domain.player.PlayerPositionSide
import com.valvorix.common.common_models.domain.player.Position
import com.valvorix.core.core_network.fragment.PlayerPositionFragment
import com.valvorix.core.core_network.type.PositionLineup
import com.valvorix.core.core_network.type.PositionSide

/** Maps a player's positions (PlayerPositionFragment); a position or side the app does not know is dropped. */
class PlayerPositionsMapper {
    /**
     * A null fragment or list gives an empty list, and null entries are skipped. The labelled
     * returns drop just the current entry, so one unknown side removes that position but keeps the
     * rest, in server order.
     */
    fun mapPositions(fragment: PlayerPositionFragment?): List<PlayerPosition> =
        fragment?.positions.orEmpty().filterNotNull().mapNotNull {
            PlayerPosition(
                position = toPosition(it.position) ?: return@mapNotNull null,
                positionSide = toSide(it.positionSide) ?: return@mapNotNull null,
                localizedPosition = it.localizedPosition,
                abbreviation = it.abbreviation,
                timesPlayed = it.positionTimesPlayed,
            )
        }

    /**
     * Seven lineup positions map one to one; any other PositionLineup constant gives null.
     */
    private fun toPosition(position: PositionLineup): Position? = when (position) {
        PositionLineup.ATTACKING_MIDFIELDER -> Position.ATTACKING_MIDFIELDER
        PositionLineup.DEFENDER -> Position.DEFENDER
        PositionLineup.DEFENSIVE_MIDFIELDER -> Position.DEFENSIVE_MIDFIELDER
        PositionLineup.GOALKEEPER -> Position.GOALKEEPER
        PositionLineup.MIDFIELDER -> Position.MIDFIELDER
        PositionLineup.STRIKER -> Position.STRIKER
        PositionLineup.WINGER -> Position.WINGER
        else -> null
    }

    /**
     * Five sides map one to one; any other PositionSide constant gives null.
     */
    private fun toSide(side: PositionSide): PlayerPositionSide? = when (side) {
        PositionSide.CENTRE -> PlayerPositionSide.CENTRE
        PositionSide.CENTRE_RIGHT -> PlayerPositionSide.CENTRE_RIGHT
        PositionSide.LEFT -> PlayerPositionSide.LEFT
        PositionSide.LEFT_CENTRE -> PlayerPositionSide.LEFT_CENTRE
        PositionSide.RIGHT -> PlayerPositionSide.RIGHT
        else -> null
    }
}
