/*
 * Reports that a tag's person or tournament statistics tab was shown. Each method nests the tag id
 * in a shared base parameter, then in a tab-specific parameter and screen model, and passes the
 * result to AnalyticsTracker.trackScreen.
 */
package com.valvorix.features.tags.feature_tag_statistics.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonsStatisticsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.StatisticsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentStatisticsAnalyticsParam

internal class TagStatisticsAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : TagStatisticsAnalyticsInteractor {

    /**
     * This is the person tab variant. One call sends exactly one screen event to the tracker.
     */
    override fun trackPersonStatisticsScreen(tagId: String) {
        analytics.trackScreen(
            TagPersonStatisticsScreenAnalytics(
                tag = PersonsStatisticsAnalyticsParam(
                    person = StatisticsAnalyticsParam(stats = tagId),
                ),
            ),
        )
    }

    /**
     * This follows the same nesting as the person variant, but uses the tournament parameter and
     * screen model types around the same tag-id base parameter.
     */
    override fun trackTournamentStatisticsScreen(tagId: String) {
        analytics.trackScreen(
            TagTournamentStatisticsScreenAnalytics(
                tag = TournamentStatisticsAnalyticsParam(
                    tournament = StatisticsAnalyticsParam(stats = tagId),
                ),
            ),
        )
    }
}
