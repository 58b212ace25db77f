package com.valvorix.core.analytics.core_analytics_api.domain.model

/** User properties set on every analytics service. */
sealed interface AnalyticsProperties : AnalyticsEntity

class UserHasPremiumProperty(val hasPremium: Boolean) : AnalyticsProperties
