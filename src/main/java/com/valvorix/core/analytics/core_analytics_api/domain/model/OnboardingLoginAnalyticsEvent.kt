/*
 * The onboarding's login page: eventType is what happened (a click, a success), provider the
 * sign-in provider where there is one.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class OnboardingLoginAnalyticsEvent(eventType: String, provider: String? = null) :
    AnalyticsEvent(
        category = ANALYTICS_CONSTANTS_ONBOARDING,
        action = ANALYTICS_CONSTANTS_LOGIN,
        label = eventType,
        value = provider
    )
