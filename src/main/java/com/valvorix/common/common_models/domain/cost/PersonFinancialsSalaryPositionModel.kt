/*
 * Holds a person's ranking places, both in the home tournament and, when known, across the top-5
 * tournaments, along with the home tournament's tag id, name and picture.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * The top-5 places and the position are nullable and may be missing, but the home tournament
 * fields are always present.
 */
data class PersonFinancialsSalaryPositionModel(
    val placeInHomeTournament: Int,
    val placeInHomeTournamentByPosition: Int,
    val placeInTop5Tournaments: Int?,
    val placeInTop5TournamentsByPosition: Int?,
    val homeTournamentTagId: String,
    val homeTournamentName: String,
    val homeTournamentPicture: String,
    val position: PlayersPosition?,
)
