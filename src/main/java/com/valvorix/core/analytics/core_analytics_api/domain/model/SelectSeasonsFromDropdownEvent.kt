/*
 * A season picked from the seasons dropdown: the label is the season id.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class SelectSeasonsFromDropdownEvent(seasonId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_SEASONS, ANALYTICS_CONSTANTS_SELECT, seasonId)
