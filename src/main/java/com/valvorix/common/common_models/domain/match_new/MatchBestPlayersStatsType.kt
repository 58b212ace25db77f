/*
 * Enumerates five best-player statistic kinds, from clean sheets through goals to assists.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchBestPlayersStatsType {
    CLEAN_SHEET,
    GOALS,
    DUEL_WON,
    GOAL_ASSIST,
    TOTAL_ATT_ASSIST
}
