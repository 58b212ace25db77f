/*
 * Maps TagCostObserver callbacks onto the injected AnalyticsTracker: a cost change reports an
 * event, and clearing reports a screen for the team cost tag.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CostAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCostScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCostAnalyticsParam
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostObserver

class TeamCostAnalyticsTracker(private val analytics: AnalyticsTracker) : TagCostObserver {

    override fun onCostChanged(category: String) {
        // An empty category sends nothing; any other category is sent as a TeamCostAnalyticsEvent.
        if (category.isNotEmpty()) analytics.trackEvent(TeamCostAnalyticsEvent(category))
    }

    /**
     * No emptiness check here: every id, even an empty one, is wrapped in CostAnalyticsParam, then
     * TeamCostAnalyticsParam, then the screen object.
     */
    override fun onCostCleared(id: String) {
        analytics.trackScreen(
            TagTeamCostScreenAnalytics(
                TeamCostAnalyticsParam(
                    CostAnalyticsParam(id)
                )
            )
        )
    }
}
