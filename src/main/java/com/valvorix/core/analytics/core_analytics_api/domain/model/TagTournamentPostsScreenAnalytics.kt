/*
 * The tag holds tournament, which holds a posts value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentPostsScreenAnalytics(val tag: TournamentPostsAnalyticsParam) : AnalyticsScreen
