/*
 * Nests a BlogsAnalyticsParam under custom, for the tag field of TagCustomBlogsScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CustomBlogsAnalyticsParam(val custom: BlogsAnalyticsParam)
