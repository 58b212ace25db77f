/*
 * The tag holds team, which holds the cost value string for this view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamCostScreenAnalytics(val tag: TeamCostAnalyticsParam) : AnalyticsScreen
