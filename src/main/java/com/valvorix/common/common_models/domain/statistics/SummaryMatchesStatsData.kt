package com.valvorix.common.common_models.domain.statistics

/** A player's season rank for each summary attribute (goals, assists, cards). */
data class SummaryMatchesStatsData(
    val attributes: List<PersonSummaryStatItemModel>,
) {
    val summaryStats: List<PersonSummaryStatItemModel> get() = attributes
}
