/*
 * A selection on a tournament's salary and cost tab: the label is the selected category.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class TournamentCostAnalyticsEvent(category: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_TOURNAMENT_SALARY_COST, ANALYTICS_CONSTANTS_SELECT, category)
