/*
 * A national team tournaments screen view that nests its param under tournaments.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class NationalTeamTournamentsScreenAnalytics(val tournaments: NationalTeamTournamentsAnalyticsParam) : AnalyticsScreen
