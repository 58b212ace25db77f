/*
 * A match statistics screen view that nests StatisticsAnalyticsParam under match.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchStatisticsScreenAnalytics(val match: StatisticsAnalyticsParam) : AnalyticsScreen
