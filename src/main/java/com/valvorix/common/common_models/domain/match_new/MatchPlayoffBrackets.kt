package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket

/** The playoff of the match's season, opened on the match's round. */
data class MatchPlayoffBrackets(
    val teamIds: List<String>,
    val roundId: String,
    val playoffBrackets: List<PlayoffBracket>,
) {
    val rounds: List<PlayoffBracket> get() = playoffBrackets
    val selectedRoundId: String get() = roundId
}
