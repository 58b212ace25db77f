/*
 * The tag holds team, which holds a LineUpAnalyticsParam with the squad string.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TagTeamLineUpScreenAnalytics(val tag: TagTeamLineUpAnalyticsParam) : AnalyticsScreen
