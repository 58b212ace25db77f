/*
 * A profile screen view whose profile value defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProfileSelfScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_MAIN) : AnalyticsScreen
