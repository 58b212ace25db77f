package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Value is the match id alone; sent only for unfinished matches.
 */
class ChatPageViewEvent(
    id: String
) : AnalyticsEvent(
    category = "chat_page",
    action = "view",
    label = "online_chat_page",
    value = id
)
