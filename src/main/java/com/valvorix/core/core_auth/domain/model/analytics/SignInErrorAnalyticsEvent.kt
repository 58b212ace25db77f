package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Shares event name "sign" with sign-in and sign-up; target separates them.
 */
class SignInErrorAnalyticsEvent(error: String) : AnalyticsEvent(
    eventName = "sign",
    target = "error",
    information = error
)
