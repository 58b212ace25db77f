/*
 * A country tournaments screen view, holding one CountryTournamentsAnalyticsParam as tournaments.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class CountryTournamentsScreenAnalytics(val tournaments: CountryTournamentsAnalyticsParam) : AnalyticsScreen
