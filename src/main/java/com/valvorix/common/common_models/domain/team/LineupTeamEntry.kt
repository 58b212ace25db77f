package com.valvorix.common.common_models.domain.team

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchScore

/** A player of a team's most popular line-up, with his appearances and place on the pitch. */
data class LineupTeamEntry(
    val id: String,
    val personId: String,
    val lineUpPlayer: PlayerName,
    val name: PlayerName,
    val num: String,
    val rating: Int,
    val covers: MatchScore,
) {
    val primaryTeam: PlayerName get() = lineUpPlayer
    val secondaryTeam: PlayerName get() = name
    val playerNumber: String get() = num
}
