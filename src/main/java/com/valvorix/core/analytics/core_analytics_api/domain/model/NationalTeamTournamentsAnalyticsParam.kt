/*
 * Wraps the national string for the tournaments field of NationalTeamTournamentsScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class NationalTeamTournamentsAnalyticsParam(val national: String)
