/*
 * A tag main feed view; tag holds a MainAnalyticsParam directly, with no wrapper between them.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagMainFeedScreenAnalytics(val tag: MainAnalyticsParam) : AnalyticsScreen
