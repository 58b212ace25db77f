/*
 * Click event tagged to_broadcast and widget_match, carrying the match id as its last value.
 */
package com.valvorix.features.content.feature_content_core.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class MatchToBroadcastEvent(matchId: String) : AnalyticsEvent(
    "to_broadcast",
    "click",
    "widget_match",
    matchId,
)
