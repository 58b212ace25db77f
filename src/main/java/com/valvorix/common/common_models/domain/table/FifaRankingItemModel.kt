/*
 * One row of a FIFA ranking: a team's rank, score, score change and optional rank movement.
 */
package com.valvorix.common.common_models.domain.table

data class FifaRankingItemModel(
    val rank: Int,
    val rankChange: FifaRankingItemRankChange?,
    val scoreChange: Int,
    val score: Int,
    val team: FifaRankingTeamModel,
)
