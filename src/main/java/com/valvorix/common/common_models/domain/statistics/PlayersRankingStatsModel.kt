package com.valvorix.common.common_models.domain.statistics

/**
 * players is List<*>; nothing here ties its elements to statAttribute.
 */
data class PlayersRankingStatsModel(
    val statAttribute: PlayerStatAttribute,
    val players: List<*>,
)
