package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Click event whose value is only the match id, e.g. 42.
 */
class WriteOnChatEvent(
    id: String
) : AnalyticsEvent(
    category = "write_on_chat",
    action = "click",
    label = "online_chat_page",
    value = id
)
