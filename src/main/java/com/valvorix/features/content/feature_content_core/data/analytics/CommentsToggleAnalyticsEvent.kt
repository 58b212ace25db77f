package com.valvorix.features.content.feature_content_core.data.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Tracks the comments block of a content page being opened or closed, with the new state as label.
 */
class CommentsToggleAnalyticsEvent(expanded: Boolean) :
    AnalyticsEvent(
        action = "comments_toggle",
        target = "post",
        category = "click",
        label = if (expanded) "expand" else "collapse"
    )
