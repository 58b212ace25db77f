/*
 * Nests a CalendarAnalyticsParam under team, for TagTeamCalendarScreenAnalytics.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TeamCalendarAnalyticsParam(val team: CalendarAnalyticsParam)
