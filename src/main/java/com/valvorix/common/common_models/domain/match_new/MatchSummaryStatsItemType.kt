/*
 * Enumerates ten summary statistic kinds: match results, goals, clean sheets, both scored and
 * totals above or below two and a half.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchSummaryStatsItemType {
    MATCHES,
    WINS,
    DRAWS,
    LOSSES,
    GOALS,
    GOALS_CONCEDED,
    CLEAN_SHEET,
    BOTH_SCORED,
    TOTAL_MORE_TWO_AND_HALF,
    TOTAL_LESS_TWO_AND_HALF
}
