/*
 * A selection on a player's salary and cost tab: the label is the selected category.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class PlayerCostAnalyticsEvent(category: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_PLAYER_SALARY_COST, ANALYTICS_CONSTANTS_SELECT, category)
