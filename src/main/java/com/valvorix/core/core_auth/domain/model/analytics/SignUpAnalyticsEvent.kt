package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Action "sign_up" separates this from sign-in and error events.
 */
class SignUpAnalyticsEvent(provider: String) : AnalyticsEvent(
    category = "sign",
    action = "sign_up",
    label = provider,
)
