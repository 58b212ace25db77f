/*
 * A match table screen view that nests TableAnalyticsParam under match.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchTableScreenAnalytics(val match: TableAnalyticsParam) : AnalyticsScreen
