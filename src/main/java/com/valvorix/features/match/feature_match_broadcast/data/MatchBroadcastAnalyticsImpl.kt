/*
 * Reports a broadcast selection to analytics by wrapping the selected id in a broadcast screen
 * event.
 */
package com.valvorix.features.match.feature_match_broadcast.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.BroadcastAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchBroadcastScreenAnalytics
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastSelectionListener

class MatchBroadcastAnalyticsImpl(private val analytics: AnalyticsTracker): BroadcastSelectionListener {

    override fun onBroadcastSelected(id: String) {
        // Each call sends one screen event, and the id is passed through as given, with no check
        // for empty or repeated values.
        analytics.trackScreen(MatchBroadcastScreenAnalytics(BroadcastAnalyticsParam(id)))
    }
}
