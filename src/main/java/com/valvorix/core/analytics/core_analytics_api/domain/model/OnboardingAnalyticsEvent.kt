/*
 * An onboarding event outside its pages (e.g. "close" when the onboarding ends).
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class OnboardingAnalyticsEvent(eventType: String) :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_ONBOARDING,
        action = eventType
    )
