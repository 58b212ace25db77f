/*
 * Click event tagged to_player and widget_match; ids m1 and p2 give the final value m1_p2.
 */
package com.valvorix.features.content.feature_content_core.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

class MatchToPlayerEvent(matchId: String, playerId: String) : AnalyticsEvent(
    "to_player",
    "click",
    "widget_match",
    "${matchId}_$playerId",
)
