package com.valvorix.core.core_auth.domain.model.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Shares category "sign" with sign-in and sign-up; the action separates them.
 */
class SignInErrorAnalyticsEvent(error: String) : AnalyticsEvent(
    category = "sign",
    action = "error",
    label = error,
)
