/*
 * The tag holds tournament, which holds the cost value string for this view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentCostScreenAnalytics(val tag: TournamentCostAnalyticsParam) : AnalyticsScreen
