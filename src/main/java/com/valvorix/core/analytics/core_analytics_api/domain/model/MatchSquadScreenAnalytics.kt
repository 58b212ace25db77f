/*
 * A match squad screen view that nests SquadAnalyticsParam under match.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchSquadScreenAnalytics(val match: SquadAnalyticsParam) : AnalyticsScreen
