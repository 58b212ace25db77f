/*
 * Gathers the cost data for one person into a single immutable value: cost player entries,
 * insights and several optional financial sections.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel

/**
 * The lists cannot be null but may be empty, and each nullable section can be missing on its own.
 */
data class TagCostPersonData(
    val costPlayers: List<CostPlayerModel>,
    val playerInformation: PlayerInformationDataModel?,
    val insights: List<PersonFinancialInsightModel>,
    val club: PersonClub?,
    val financials: PersonFinancials?,
    val financialsCostPosition: PersonFinancialsCostPositionModel?,
    val financialsSalaryPosition: PersonFinancialsSalaryPositionModel?,
)
