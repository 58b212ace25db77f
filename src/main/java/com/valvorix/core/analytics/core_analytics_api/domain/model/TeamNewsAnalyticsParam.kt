/*
 * Nests a NewsAnalyticsParam under team, for TagTeamNewsScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TeamNewsAnalyticsParam(val team: NewsAnalyticsParam)
