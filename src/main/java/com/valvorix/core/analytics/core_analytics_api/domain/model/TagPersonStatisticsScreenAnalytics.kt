/*
 * The tag holds person, which holds the stats string for this statistics view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonStatisticsScreenAnalytics(val tag: PersonsStatisticsAnalyticsParam) : AnalyticsScreen
