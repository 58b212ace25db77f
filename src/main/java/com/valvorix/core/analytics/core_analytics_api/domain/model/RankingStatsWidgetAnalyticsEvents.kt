/*
 * The tag main feed's ranking stats (best players) widget: shown, a player opened from it, and its
 * full statistics opened.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class RankingStatsWidgetShownAnalyticsEvent :
    AnalyticsEvent(ANALYTICS_CONSTANTS_BEST_PLAYERS, ANALYTICS_CONSTANTS_VIEW)

class OpenPlayerRankingStatsWidgetAnalyticsEvent(playerId: String) :
    AnalyticsEvent(ANALYTICS_CONSTANTS_BEST_PLAYERS, ANALYTICS_CONSTANTS_TO_PLAYER, playerId)

class OpenStatsRankingStatsWidgetAnalyticsEvent :
    AnalyticsEvent(ANALYTICS_CONSTANTS_BEST_PLAYERS, ANALYTICS_CONSTANTS_TO_STAT)
