package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Action "sign_in" separates this from sign-up and error events.
 */
class SignInAnalyticsEvent(provider: String) : AnalyticsEvent(
    category = "sign",
    action = "sign_in",
    label = provider,
)
