package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.season.NamedIdModel

/** A tournament's current season and the seasons that have statistics. */
data class StatisticsSnapshot(
    val current: NamedIdModel?,
    val seasons: List<NamedIdModel>,
) {
    val currentSeason: NamedIdModel? get() = current
}
