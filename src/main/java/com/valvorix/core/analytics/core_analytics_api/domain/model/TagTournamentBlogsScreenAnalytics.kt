/*
 * The tag holds tournament, which holds the BlogsAnalyticsParam for this blogs view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentBlogsScreenAnalytics(val tag: TournamentBlogsAnalyticsParam) : AnalyticsScreen
