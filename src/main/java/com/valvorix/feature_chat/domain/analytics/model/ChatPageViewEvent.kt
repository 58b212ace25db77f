package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Label is the match id alone; sent only for unfinished matches.
 */
class ChatPageViewEvent(
    id: String
) : AnalyticsEvent(
    name = "chat_page",
    action = "view",
    location = "online_chat_page",
    label = id
)
