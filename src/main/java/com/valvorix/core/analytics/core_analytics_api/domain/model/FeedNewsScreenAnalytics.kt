/*
 * A news feed screen view; NewsAnalyticsParam() gives news the ANALYTICS_CONSTANTS_MAIN value.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class FeedNewsScreenAnalytics(val feed: NewsAnalyticsParam) : AnalyticsScreen
