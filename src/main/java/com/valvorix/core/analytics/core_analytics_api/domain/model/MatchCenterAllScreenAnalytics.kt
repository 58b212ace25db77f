/*
 * A match center screen view; schedule defaults to ANALYTICS_CONSTANTS_ALL unless the caller
 * passes another.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchCenterAllScreenAnalytics(val schedule: String = ANALYTICS_CONSTANTS_ALL) : AnalyticsScreen
