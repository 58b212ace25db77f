/*
 * The tag holds tournament, which holds the CalendarAnalyticsParam for this calendar view.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTournamentCalendarScreenAnalytics(val tag: TournamentCalendarAnalyticsParam) : AnalyticsScreen
