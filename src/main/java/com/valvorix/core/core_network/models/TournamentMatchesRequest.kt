package com.valvorix.core.core_network.models

import com.valvorix.core.core_network.models.GetMatchesIntent.MatchStatus

/** A tournament's matches of one season, page by page (round), played or to come. */
data class TournamentMatchesRequest(
    val tournamentName: String,
    val round: Int,
    val limit: Int,
    val status: MatchStatus,
    val seasonName: String,
    val filter: MatchesFilter,
)
