package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Click event whose value is only the match id, e.g. 42.
 */
class SendCommentEvent(
    id: String
) : AnalyticsEvent(
    category = "send_comment",
    action = "click",
    label = "online_chat_page",
    value = id
)
