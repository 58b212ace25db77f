/*
 * A match main screen view; MainAnalyticsParam() gives match the ANALYTICS_CONSTANTS_MAIN value.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class MatchScreenAnalytics(val match: MainAnalyticsParam) : AnalyticsScreen
