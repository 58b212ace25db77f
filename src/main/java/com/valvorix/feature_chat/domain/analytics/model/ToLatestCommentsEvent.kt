package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Click event whose label is only the match id, e.g. 42.
 */
class ToLatestCommentsEvent(
    id: String
) : AnalyticsEvent(
    name = "to_latest_comments",
    action = "click",
    location = "online_chat_page",
    label = id
)
