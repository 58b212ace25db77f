/*
 * Nests a CostAnalyticsParam under team, for TagTeamCostScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TeamCostAnalyticsParam(val team: CostAnalyticsParam)
