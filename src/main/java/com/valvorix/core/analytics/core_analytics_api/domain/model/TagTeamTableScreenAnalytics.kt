/*
 * The tag holds team, which holds the table string for this team table view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamTableScreenAnalytics(val tag: TeamTableAnalyticsParam) : AnalyticsScreen
