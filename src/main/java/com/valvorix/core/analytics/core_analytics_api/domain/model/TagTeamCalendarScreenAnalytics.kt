/*
 * The tag holds team, which holds the CalendarAnalyticsParam for this team calendar view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamCalendarScreenAnalytics(val tag: TeamCalendarAnalyticsParam) : AnalyticsScreen
