/*
 * Screen record whose comments field is typed NewAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CommentsNewScreenAnalytics(val comments: NewAnalyticsParam) : AnalyticsScreen
