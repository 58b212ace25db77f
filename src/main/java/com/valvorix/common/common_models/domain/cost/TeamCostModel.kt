/*
 * Describes one team's row in a tournament cost table.
 */
package com.valvorix.common.common_models.domain.cost

/**
 * The totals are nullable Longs, which can hold euro sums beyond the Int range or be null when
 * unknown; the counts and position are always present.
 */
data class TeamCostModel(
    val tagId: String,
    val image: String,
    val name: String,
    val playersWithFinancialsCount: Int,
    val playersInNationalWithFinancialsCount: Int,
    val legionnairesWithFinancialsCount: Int,
    val totalAnnualGrossEur: Long?,
    val totalMarketValueEur: Long?,
    val positionInTournament: Int,
    val playersAverageAge: CostItemDomain,
)
