/*
 * View event tagged viewport and widget_match, carrying the match id as its last value.
 */
package com.valvorix.features.content.feature_content_core.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class MatchViewportEvent(matchId: String) : AnalyticsEvent(
    "viewport",
    "view",
    "widget_match",
    matchId,
)
