/*
 * The tag holds tournament, which holds the table string for this table view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentTableScreenAnalytics(val tag: TournamentTableAnalyticsParam) : AnalyticsScreen
