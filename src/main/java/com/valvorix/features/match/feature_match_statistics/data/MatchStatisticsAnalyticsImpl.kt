/*
 * Turns each statistics update into a screen view: the id is wrapped in a
 * StatisticsAnalyticsParam, then in a MatchStatisticsScreenAnalytics, and passed to the tracker.
 */
package com.valvorix.features.match.feature_match_statistics.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchStatisticsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.StatisticsAnalyticsParam
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsListener

class MatchStatisticsAnalyticsImpl(private val analytics: AnalyticsTracker) : StatisticsListener {

    override fun onStatisticsUpdate(id: String) {
        val event = MatchStatisticsScreenAnalytics(
            StatisticsAnalyticsParam(id)
        )
        // One event is tracked per call, so repeated updates with the same id are each reported.
        analytics.trackScreen(event)
    }
}
