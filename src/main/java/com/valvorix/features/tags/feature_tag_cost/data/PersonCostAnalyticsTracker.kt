/*
 * Maps TagCostListener callbacks onto the injected AnalyticsTracker: selecting reports an event,
 * and deselecting reports a screen for the person cost tag.
 */
package com.valvorix.features.tags.feature_tag_cost.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CostAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PersonCostAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.PlayerCostAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagPersonCostScreenAnalytics
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostListener

class PersonCostAnalyticsTracker(private val analytics: AnalyticsTracker) : TagCostListener {
    override fun onTagSelected(category: String) {
        // Empty categories are dropped, so only non-empty ones reach trackEvent.
        if (category.isNotEmpty()) analytics.trackEvent(PlayerCostAnalyticsEvent(category))
    }

    /**
     * Unlike selection, there is no emptiness check: every id is wrapped in CostAnalyticsParam,
     * then PersonCostAnalyticsParam, then the screen object.
     */
    override fun onTagDeselected(id: String) {
        analytics.trackScreen(
            TagPersonCostScreenAnalytics(
                PersonCostAnalyticsParam(
                    CostAnalyticsParam(id)
                )
            )
        )
    }
}
