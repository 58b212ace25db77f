package com.valvorix.feature_chat.domain.analytics.model

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * View event whose label is only the match id, e.g. 42.
 */
class SendingErrorEvent(
    id: String
) : AnalyticsEvent(
    name = "sending_error",
    action = "view",
    location = "online_chat_page",
    label = id
)
