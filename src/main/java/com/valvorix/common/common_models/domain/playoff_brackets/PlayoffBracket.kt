package com.valvorix.common.common_models.domain.playoff_brackets

/** One playoff round: its matches, paired into duels, starting on startDate. */
data class PlayoffBracket(
    val id: String,
    val name: String,
    val startDate: String,
    val matches: List<PlayoffGame>,
    val duels: List<PlayoffDuel>,
)

/** The table and match screens name a round so; it is the same bracket. */
typealias PlayoffRound = PlayoffBracket

typealias PlayoffBracketModel = PlayoffBracket
