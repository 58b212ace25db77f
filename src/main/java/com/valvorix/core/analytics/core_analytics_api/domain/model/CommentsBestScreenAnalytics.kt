/*
 * Screen record whose comments field is a BestAnalyticsParam, not a plain string.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CommentsBestScreenAnalytics(val comments: BestAnalyticsParam) : AnalyticsScreen
