/*
 * The tag holds custom, which holds the BlogsAnalyticsParam for this custom blogs view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagCustomBlogsScreenAnalytics(val tag: CustomBlogsAnalyticsParam) : AnalyticsScreen
