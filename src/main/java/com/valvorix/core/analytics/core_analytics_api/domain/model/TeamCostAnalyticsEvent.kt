/*
 * A selection on a team's salary and cost tab: the label is the selected category.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TeamCostAnalyticsEvent(category: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_TEAM_SALARY_COST, ANALYTICS_CONSTANTS_SELECT, category)
