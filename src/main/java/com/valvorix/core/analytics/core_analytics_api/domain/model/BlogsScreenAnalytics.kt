/*
 * Screen record whose blogs string defaults to ANALYTICS_CONSTANTS_MAIN, "main".
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class BlogsScreenAnalytics(val blogs: String = ANALYTICS_CONSTANTS_MAIN) : AnalyticsScreen
