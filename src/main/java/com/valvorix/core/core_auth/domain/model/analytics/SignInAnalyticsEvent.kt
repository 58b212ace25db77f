package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Target "sign_in" separates this from sign-up and error events.
 */
class SignInAnalyticsEvent(provider: String) : AnalyticsEvent(
    eventName = "sign",
    target = "sign_in",
    information = provider
)
