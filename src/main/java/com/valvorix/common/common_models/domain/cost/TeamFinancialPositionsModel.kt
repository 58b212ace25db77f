/*
 * Holds a team's ranking positions by cost and by salary, both in its home tournament and across
 * the top-5 tournaments.
 */
package com.valvorix.common.common_models.domain.cost

/**
 * Unlike the person salary model, all four positions here are non-null Ints.
 */
data class TeamFinancialPositionsModel(
    val positionInHomeTournamentByCost: Int,
    val positionInHomeTournamentBySalary: Int,
    val positionInTop5TournamentsByCost: Int,
    val positionInTop5TournamentsBySalary: Int,
    val homeTournamentTagId: String,
    val homeTournamentName: String,
    val homeTournamentPicture: String,
)
