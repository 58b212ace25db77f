/*
 * A sign screen view whose profile field defaults to ANALYTICS_CONSTANTS_SIGN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class SignScreenAnalytics(val profile: String = ANALYTICS_CONSTANTS_SIGN) : AnalyticsScreen
