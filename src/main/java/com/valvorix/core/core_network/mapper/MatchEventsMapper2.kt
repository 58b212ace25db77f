package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.core.core_network.fragment.StatPlayerFragment

/** Match timeline pieces: which side an event belongs to, and a player's name as the stats give it. */
class MatchEventsMapper2 {

    /** The timeline names the side "home" or "away"; anything but away counts as home. */
    fun mapTeamSide(team: String): TeamSide = if (team.equals("away", ignoreCase = true)) TeamSide.AWAY else TeamSide.HOME

    fun mapPlayerName(player: StatPlayerFragment): PlayerName =
        PlayerName(firstName = player.firstName, lastName = player.lastName, name = player.name)
}
