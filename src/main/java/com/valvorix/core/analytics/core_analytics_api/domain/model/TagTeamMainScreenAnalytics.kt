/*
 * The tag holds team, which holds a main value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamMainScreenAnalytics(val tag: TeamMainAnalyticsParam) : AnalyticsScreen
