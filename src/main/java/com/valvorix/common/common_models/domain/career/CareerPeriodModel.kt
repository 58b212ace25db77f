/*
 * One stint at a single team, with its years, totals and role, and the seasons, transfers and
 * trophies in it.
 */
package com.valvorix.common.common_models.domain.career

data class CareerPeriodModel(
    val yearStart: Int,
    val yearEnd: Int?,
    val stats: CareerStats,
    val team: CareerPeriodTeam,
    val careerRoleTitle: CareerRoleTitle,
    val seasons: List<CareerTeamSeasonModel>,
    val transfers: List<CareerTransferModel>,
    val trophies: List<CareerTeamTrophy>,
)
