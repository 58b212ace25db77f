package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Label joins both ids with underscore: match 42, message 7 gives 42_7.
 */
class SendComplainEvent(
    id: String,
    messageId: String
) : AnalyticsEvent(
    name = "send_complain",
    action = "click",
    location = "online_chat_page",
    label = "${id}_${messageId}"
)
