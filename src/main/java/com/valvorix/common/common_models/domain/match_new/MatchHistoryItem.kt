/*
 * Holds one past meeting with both teams, its date in milliseconds and a shootout flag, plus
 * aliases the widgets read.
 */
package com.valvorix.common.common_models.domain.match_new

/** One past meeting of the two teams. */
data class MatchHistoryItem(
    val id: String,
    val firstTeam: MatchHistoryTeam,
    val secondTeam: MatchHistoryTeam,
    val matchDateInMillis: Long,
    val isPenaltyShootout: Boolean,
) {
    /**
     * homeTeam and awayTeam are firstTeam and secondTeam under other names; nothing here swaps
     * them by venue.
     */
    val homeTeam: MatchHistoryTeam get() = firstTeam
    val awayTeam: MatchHistoryTeam get() = secondTeam
    val date: Long get() = matchDateInMillis
    val hasPenaltyScore: Boolean get() = isPenaltyShootout
}
