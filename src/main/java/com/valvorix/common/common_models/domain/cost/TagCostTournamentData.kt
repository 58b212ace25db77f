/*
 * Collects cost data for a tournament: per-team cost rows, separate top-player lists by cost and
 * by salary, insights and optional tournament statistics.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.tournaments.TournamentInformation

/**
 * Every single-value statistic here is nullable, so a missing count, average or financials section
 * is null rather than zero.
 */
data class TagCostTournamentData(
    val teams: List<TeamCostModel>,
    val topPlayersByCost: List<CostPlayerModel>,
    val topPlayersBySalary: List<CostPlayerModel>,
    val financialInsights: List<FinancialInsightModel>,
    val tournamentInformation: TournamentInformation?,
    val tournamentPlayersAverageAge: CostItemDomain?,
    val tournamentPlayersCount: Int?,
    val averageGoalsPerGame: Double?,
    val tournamentFinancials: TournamentFinancials?,
)
