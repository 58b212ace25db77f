/*
 * A match chat screen view that nests ChatAnalyticsParam under match.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchChatScreenAnalytics(val match: ChatAnalyticsParam) : AnalyticsScreen
