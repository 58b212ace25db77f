/*
 * Reports a screen view for the match squad screen to analytics. The given id is wrapped in
 * SquadAnalyticsParam and then in MatchSquadScreenAnalytics, and the result is passed to the
 * tracker.
 */
package com.valvorix.features.match.feature_match_squad.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.MatchSquadScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.SquadAnalyticsParam
import com.valvorix.features.match.feature_match_squad.domain.SquadEventHandler

internal class SquadEventHandlerImpl(private val analytics: AnalyticsTracker) : SquadEventHandler {

    override fun handle(id: String) {
        analytics.trackScreen(
            MatchSquadScreenAnalytics(SquadAnalyticsParam(id)),
        )
    }
}
