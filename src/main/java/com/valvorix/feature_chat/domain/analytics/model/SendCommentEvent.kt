package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Click event whose label is only the match id, e.g. 42.
 */
class SendCommentEvent(
    id: String
) : AnalyticsEvent(
    name = "send_comment",
    action = "click",
    location = "online_chat_page",
    label = id
)
