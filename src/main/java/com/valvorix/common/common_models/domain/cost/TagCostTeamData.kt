/*
 * Groups a team's cost data: cost players, financial insights, optional totals, average age, team
 * info and ranking positions.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.team.TeamInfo

/**
 * Nothing ties playerCount to costPlayers.size, so the two can differ.
 */
data class TagCostTeamData(
    val costPlayers: List<CostPlayerModel>,
    val financialInsights: List<FinancialInsightModel>,
    val totalFinancials: CostTotalsDomain?,
    val playersAverageAge: CostItemDomain?,
    val teamInfo: TeamInfo?,
    val teamFinancialPosition: TeamFinancialPositionsModel?,
    val playerCount: Int,
)
