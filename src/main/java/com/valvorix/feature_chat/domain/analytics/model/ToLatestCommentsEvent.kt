package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Click event whose value is only the match id, e.g. 42.
 */
class ToLatestCommentsEvent(
    id: String
) : AnalyticsEvent(
    category = "to_latest_comments",
    action = "click",
    label = "online_chat_page",
    value = id
)
