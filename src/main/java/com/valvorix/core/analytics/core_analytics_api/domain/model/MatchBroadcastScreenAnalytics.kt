/*
 * A match broadcast screen view that nests BroadcastAnalyticsParam under match.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchBroadcastScreenAnalytics(val match: BroadcastAnalyticsParam) : AnalyticsScreen
