package com.valvorix.core.analytics.core_analytics_api.domain.model

/**
 * The posts feed tab with its sport: reported as the tab, or as tab.sport when a sport is chosen.
 */
sealed class PostsFeedAnalyticsParam(private val tab: String, val sportId: String) {
    override fun toString(): String = if (sportId.isEmpty()) tab else "$tab.$sportId"
}

class PostsFeedNewAnalyticsParam(sportId: String = "") : PostsFeedAnalyticsParam("new", sportId)

class PostsFeedEditorialAnalyticsParam(sportId: String = "") : PostsFeedAnalyticsParam("editorial", sportId)

class PostsFeedPopularAnalyticsParam(sportId: String = "") : PostsFeedAnalyticsParam("popular", sportId)
