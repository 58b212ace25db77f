/*
 * Screen record carrying one caller-supplied blog string, with no default.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class BlogScreenAnalytics(val blog: String) : AnalyticsScreen
