/*
 * One season of a career, with its own team, stats and per-tournament breakdown.
 */
package com.valvorix.common.common_models.domain.career

data class CareerTeamSeasonModel(
    val name: String,
    val stats: CareerStats,
    val team: CareerPeriodTeam,
    val tournaments: List<CareerTeamSeasonTournamentModel>,
)
