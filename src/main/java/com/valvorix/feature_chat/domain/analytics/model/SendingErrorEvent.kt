package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * View event whose value is only the match id, e.g. 42.
 */
class SendingErrorEvent(
    id: String
) : AnalyticsEvent(
    category = "sending_error",
    action = "view",
    label = "online_chat_page",
    value = id
)
