/*
 * An onboarding screen view that carries its page string through OnboardingAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class OnboardingScreenAnalytics(val param: OnboardingAnalyticsParam) : AnalyticsScreen
