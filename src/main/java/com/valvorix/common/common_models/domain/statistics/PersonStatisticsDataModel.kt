package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.match.PlayersPosition

/**
 * position may be null.
 */
data class PersonStatisticsDataModel(
    val position: PlayersPosition?,
    val name: String,
    val matchesStats: List<StatisticsPlayerMatchModel>,
)
