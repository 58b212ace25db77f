/*
 * A match center screen view; schedule defaults to ANALYTICS_CONSTANTS_LIVE unless the caller
 * passes another.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchCenterLiveScreenAnalytics(val schedule: String = ANALYTICS_CONSTANTS_LIVE) : AnalyticsScreen
