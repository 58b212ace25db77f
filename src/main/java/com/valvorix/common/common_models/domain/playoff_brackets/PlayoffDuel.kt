/*
 * Two playoff teams, either may be null, with their games and winner id.
 */
package com.valvorix.common.common_models.domain.playoff_brackets

data class PlayoffDuel(
    val team1: PlayoffTeam?,
    val team2: PlayoffTeam?,
    val winnerId: String?,
    val games: List<PlayoffGame>,
    val id: String = "",
)
