/*
 * The tag holds tournament, which holds the stats string for this statistics view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentStatisticsScreenAnalytics(val tag: TournamentStatisticsAnalyticsParam) : AnalyticsScreen
