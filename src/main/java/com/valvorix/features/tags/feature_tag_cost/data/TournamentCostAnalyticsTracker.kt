/*
 * Maps TagCostCallback callbacks onto the injected AnalyticsTracker: onCostLoaded reports an
 * event, and onCostFailed reports a screen for the tournament cost tag.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CostAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentCostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentCostAnalyticsParam
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostCallback

class TournamentCostAnalyticsTracker(private val analytics: AnalyticsTracker) : TagCostCallback {

    override fun onCostLoaded(category: String) {
        // An empty category sends nothing; any other category is sent as a
        // TournamentCostAnalyticsEvent.
        if (category.isNotEmpty()) analytics.trackEvent(TournamentCostAnalyticsEvent(category))
    }

    /**
     * Runs for every id without an emptiness check, wrapping it in CostAnalyticsParam, then
     * TournamentCostAnalyticsParam, then the screen object passed to trackScreen.
     */
    override fun onCostFailed(id: String) {
        analytics.trackScreen(
            TagTournamentCostScreenAnalytics(
                TournamentCostAnalyticsParam(
                    CostAnalyticsParam(id)
                )
            )
        )
    }
}
