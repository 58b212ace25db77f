/*
 * An AnalyticsScreen that carries one string value named tournaments.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TournamentsScreenAnalytics(val tournaments: String) : AnalyticsScreen
