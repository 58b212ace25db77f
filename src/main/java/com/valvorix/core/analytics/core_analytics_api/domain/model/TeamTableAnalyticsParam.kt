/*
 * Nests a TableAnalyticsParam under team, for TagTeamTableScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TeamTableAnalyticsParam(val team: TableAnalyticsParam)
