/*
 * Screen record whose comments field is typed FirstAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CommentsFirstScreenAnalytics(val comments: FirstAnalyticsParam) : AnalyticsScreen
