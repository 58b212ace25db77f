/*
 * Gives a player's places in the home tournament and in the top five tournaments, overall and by
 * position, plus the home tournament's tag, name and picture.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.match.PlayersPosition

data class PersonFinancialsCostPositionModel(
    val placeInHomeTournament: Int,
    val placeInHomeTournamentByPosition: Int,
    val placeInTop5Tournaments: Int?,
    val placeInTop5TournamentsByPosition: Int?,
    val homeTournamentTagId: String,
    val homeTournamentName: String,
    val homeTournamentPicture: String,
    val position: PlayersPosition?,
)
