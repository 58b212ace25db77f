/*
 * Screen record whose content field is typed PostAnalyticsParam.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ContentPostScreenAnalytics(val content: PostAnalyticsParam) : AnalyticsScreen
