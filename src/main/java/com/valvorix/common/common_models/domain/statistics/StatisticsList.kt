package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.TeamType

/** A team's best players in a season's tournament, one ranking per stat attribute. */
data class StatisticsList(
    val shortName: String,
    val tournamentName: String,
    val attributes: List<PlayersRankingStatsModel>,
    val teamType: TeamType,
    val teamId: String = "",
    val teamName: String = "",
) {
    val items: List<PlayersRankingStatsModel> get() = attributes
}
