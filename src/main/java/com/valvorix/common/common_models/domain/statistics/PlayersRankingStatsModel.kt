package com.valvorix.common.common_models.domain.statistics

/**
 * Nothing here ties the players to statAttribute.
 */
data class PlayersRankingStatsModel(
    val statAttribute: PlayerStatAttribute,
    val players: List<PlayerStatModel?>,
)
