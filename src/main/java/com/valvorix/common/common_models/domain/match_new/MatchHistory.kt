package com.valvorix.common.common_models.domain.match_new

/**
 * Head-to-head record of the two teams: the mapper fills it from the first team's point of view,
 * the widgets read it as home and away.
 */
data class MatchHistory(
    val matchesFirstWins: Int,
    val matchesSecondWins: Int,
    val matchesDraft: Int,
    val matches: List<MatchHistoryItem>,
    val firstPerson: MatchTeam,
    val secondPerson: MatchTeam,
) {
    val homeTeam: MatchTeam get() = firstPerson
    val awayTeam: MatchTeam get() = secondPerson
    val homeWins: Int get() = matchesFirstWins
    val awayWins: Int get() = matchesSecondWins
    val draws: Int get() = matchesDraft
}
