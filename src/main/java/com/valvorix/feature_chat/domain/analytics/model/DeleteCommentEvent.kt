package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Label joins both ids with underscore: match 42, message 7 gives 42_7.
 */
class DeleteCommentEvent(
    id: String,
    messageId: String
) : AnalyticsEvent(
    name = "delete_comment",
    action = "click",
    location = "online_chat_page",
    label = "${id}_${messageId}"
)
