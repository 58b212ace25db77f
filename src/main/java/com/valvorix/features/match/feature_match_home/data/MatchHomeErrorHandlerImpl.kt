package com.valvorix.features.match.feature_match_home.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.MainAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchScreenAnalytics
import com.valvorix.features.match.feature_match_home.domain.MatchHomeErrorHandler

/** The match page's home tab screen event; the view model sends it each time the tab is shown. */
class MatchHomeErrorHandlerImpl(private val analytics: AnalyticsTracker) : MatchHomeErrorHandler {
    override fun handleError(message: String) {
        analytics.trackScreen(MatchScreenAnalytics(MainAnalyticsParam()))
    }
}
