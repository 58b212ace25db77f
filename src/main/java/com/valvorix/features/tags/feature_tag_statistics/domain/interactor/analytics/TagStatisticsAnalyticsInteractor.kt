package com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics

/**
 * Reports the screen view of a tag's person or tournament statistics tab.
 */
interface TagStatisticsAnalyticsInteractor {
    fun trackPersonStatisticsScreen(tagId: String)

    fun trackTournamentStatisticsScreen(tagId: String)
}
