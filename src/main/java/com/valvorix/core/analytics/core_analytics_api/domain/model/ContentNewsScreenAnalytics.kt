/*
 * Screen record whose content field is typed NewsAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ContentNewsScreenAnalytics(val content: NewsAnalyticsParam) : AnalyticsScreen
