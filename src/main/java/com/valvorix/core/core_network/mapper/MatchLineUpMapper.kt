/*
 * Builds one team's starting line-up from a match detail fragment, turning each starting player
 * into a MatchLineUpPlayer that carries the match events involving them. mapLineUps selects the
 * starters, and mapTeamLineUp fills each player. It relies on NetworkMapper for the name fallback
 * and the position label.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchLineUpPlayer
import com.valvorix.common.common_models.domain.match.PlayerLineUp
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodEnd
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.core.core_network.fragment.MatchWidgetTeamDetailFragment
import com.valvorix.core.core_network.fragment.StatPlayerFragment

class MatchLineUpMapper(private val commonMapper: NetworkMapper) {
    fun mapLineUps(
        matchTeamDetailFragment: MatchWidgetTeamDetailFragment,
        matchEvents: List<MatchEvent>,
    ): List<MatchLineUpPlayer> {
        // Drops null lineup entries and entries whose lineupStarting flag is null or false, and
        // keeps the fragment's order. A null lineup gives an empty list.
        return matchTeamDetailFragment.lineup?.mapNotNull {
            it?.lineupStarting?.let { isStarting ->
                if (isStarting) it.player else null
            }
        }?.map {
            mapTeamLineUp(it, matchEvents)
        } ?: emptyList()
    }

    /**
     * positionId becomes an empty string when the player has no tag. fullName passes the tag's
     * first-name default value to nonEmptyOr with player.name as the alternative.
     */
    private fun mapTeamLineUp(player: StatPlayerFragment, matchEvents: List<MatchEvent>) = MatchLineUpPlayer(
        id = player.id,
        positionId = player.tag?.id ?: "",
        fullName = commonMapper.nonEmptyOr(
            player.tag?.tagPersonInfoFragment?.extra?.name?.firstName?.defaultValue,
            player.name
        ),
        name = PlayerName(
            firstName = player.firstName,
            lastName = player.lastName,
        ),
        fullAvatar = player.avatar.main,
        positionName = commonMapper.toLineUpPlayer(player.tag?.tagPersonInfoFragment),
        iconUrl = "",
        placement = PlayerLineUp.STARTING,
        matchEventsMade = matchEvents.filter {
            // Period-end events are never attributed to a player. Other events match on their own
            // id, and goals also match the scorer and the assist. For example, a goal by player 7
            // assisted by player 9 appears in both players' lists.
            when (it) {
                is MatchEventPeriodEnd -> false
                else -> it.id == player.id || (it is GoalMatchEvent && (it.assist.id == player.id || it.scorer.id == player.id))
            }
        },
    )
}
