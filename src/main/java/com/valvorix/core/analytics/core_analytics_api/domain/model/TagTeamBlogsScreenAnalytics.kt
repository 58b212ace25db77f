/*
 * The tag holds team, which holds the BlogsAnalyticsParam for this team blogs view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamBlogsScreenAnalytics(val tag: TeamBlogsAnalyticsParam) : AnalyticsScreen
