/*
 * Nests a TableAnalyticsParam under tournament, for TagTournamentTableScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TournamentTableAnalyticsParam(val tournament: TableAnalyticsParam)
