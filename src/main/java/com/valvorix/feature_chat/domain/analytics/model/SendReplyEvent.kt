package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Value joins both ids with underscore: match 42, message 7 gives 42_7.
 */
class SendReplyEvent (
    id: String,
    messageId: String
) : AnalyticsEvent(
    category = "send_reply",
    action = "click",
    label = "online_chat_page",
    value = "${id}_${messageId}"
)
