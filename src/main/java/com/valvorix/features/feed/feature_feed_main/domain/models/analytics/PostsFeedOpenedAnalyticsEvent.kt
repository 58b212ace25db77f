package com.valvorix.features.feed.feature_feed_main.domain.models.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Tracks the opening of the posts feed from the main feed.
 */
internal class PostsFeedOpenedAnalyticsEvent : AnalyticsEvent(
    category = "posts_feed",
    action = "opened",
)
