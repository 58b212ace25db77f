package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.TeamType

/** The best players of a season, one ranking per stat attribute. */
data class PlayerStatsData(
    val shortName: String,
    val stats: List<PlayersRankingStatsModel>,
    val teamType: TeamType? = null,
) {
    val rankings: List<PlayersRankingStatsModel> get() = stats
}
