/*
 * Wraps the string that CommentsBestScreenAnalytics carries as its comments parameter.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class BestAnalyticsParam(val best: String)
