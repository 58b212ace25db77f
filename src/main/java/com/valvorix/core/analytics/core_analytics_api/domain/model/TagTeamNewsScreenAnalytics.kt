/*
 * The tag holds team, which holds a news value that defaults to ANALYTICS_CONSTANTS_MAIN.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamNewsScreenAnalytics(val tag: TeamNewsAnalyticsParam) : AnalyticsScreen
