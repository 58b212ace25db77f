/*
 * The tag holds person, which holds the cost value string for this view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagPersonCostScreenAnalytics(val tag: PersonCostAnalyticsParam) : AnalyticsScreen
